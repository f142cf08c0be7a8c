package app.data

import androidx.fragment.app.Fragment
import domain.auth.AuthDataUseCase
import domain.auth.AuthStatusUseCase
import domain.auth.AuthSummaryUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The dashboard's account actions over the three auth use cases. The permission check is read
 * through RepositoryFlowBlock.
 */
class Repository(
    private val authDataUseCase: AuthDataUseCase,
    val authStatusUseCase: AuthStatusUseCase,
    private val authSummaryUseCase: AuthSummaryUseCase
) {
    fun requestYoutubeReadOnlyPermission(fragment: Fragment): Flow<Unit> =
        authDataUseCase.requestYoutubeReadOnlyPermission(fragment)

    fun silentSignIn(): Flow<Unit> = authSummaryUseCase()
}
