/*
 * Passes through to AuthRepositoryBase.fetchUserInfo so it can serve as a suspend block taking a
 * CoroutineScope.
 */
package repository

import app.data.repository.AuthRepositoryBase
import com.velnonor.moneymaker.data.model.UserResponse
import kotlinx.coroutines.CoroutineScope
import state.ApiResult

/**
 * The withContext body that fetches the user.
 */
class UserInfoRequest(
    private val repository: AuthRepositoryBase
) : suspend (CoroutineScope) -> ApiResult<UserResponse> {
    /**
     * The scope is ignored, and the repository's result is returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<UserResponse> = repository.fetchUserInfo()
}
