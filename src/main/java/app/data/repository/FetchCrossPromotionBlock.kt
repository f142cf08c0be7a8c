/*
 * Fetches the reward list when online and returns it as ApiResult.SignInSuccess, the same success
 * case the config fetch uses. Being offline throws a NetworkException, which the catch turns into
 * a Failure.
 */
package app.data.repository

import com.social.takar_machine.R
import state.ApiException2
import state.ApiResult
import state.NetworkException

class FetchCrossPromotionBlock(
    private val repo: CrossRepoImpl
) {

    suspend fun invoke(): ApiResult<ArrayList<RewardData>> =
        try {
            if (repo.networkChecker.isOnline()) {

                val customItemList = repo.apiCall {
                    repo.remoteApi.getRewardList()
                }

                ApiResult.SignInSuccess(customItemList)
            } else
                throw NetworkException(repo.context.getString(R.string.msg_network_error))

        } catch (throwable: Exception) {
            // The failure code is errorCode() for ApiException2 and -1 for everything else.
            if (throwable is ApiException2)
                ApiResult.Failure(throwable, throwable.errorCode())
            else
                ApiResult.Failure(throwable, -1)
        }
}
