/*
 * Loads the user's transactions and returns the outcome as ApiResult instead of throwing.
 */
package app.data.repository

import android.content.Context
import app.data.network.AuthApiService
import app.data.network.BaseRepository
import app.data.network.NetworkChecker
import com.social.takar_machine.R
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import state.ApiException2
import state.ApiResult
import state.NetworkException

class TimelineRepoImpl(
    val context: Context,
    val networkChecker: NetworkChecker,
    val remoteApi: AuthApiService
) : BaseRepository(), TimelineRepository {

    /**
     * Same flow as AuthRepositoryBase: offline and other failures give code -1, server errors
     * their status.
     */
    override suspend fun fetchTransactions(): ApiResult<TransactionResponse> =
        try {
            // Checked before the call so that an offline fetch fails without building a request.
            if (!networkChecker.isConnected()) {
                throw NetworkException(context.getString(R.string.msg_network_error))
            }
            // apiCall has already turned an HTTP error into ApiException2 when the catch below
            // sees it.
            ApiResult.SignInSuccess(apiCall { remoteApi.getTransactions() })
        } catch (e: Exception) {
            // Any exception other than ApiException2 is reported with code -1, NetworkException
            // included.
            if (e is ApiException2) ApiResult.Failure(e, e.code) else ApiResult.Failure(e, -1)
        }
}
