/*
 * Implements BillingDataSource by forwarding each call to AuthApiService inside apiCall from
 * BaseRepository; the request body is passed through unchanged.
 */
package datasource

import okhttp3.RequestBody
import app.data.network.AuthApiService
import app.data.network.BaseRepository

class BillingDataSourceImpl (
    private val api: AuthApiService,
) : BaseRepository(), BillingDataSource {
    override suspend fun postWithdrawRequest(withdrawRequestBody: RequestBody) =
        apiCall { api.postWithdrawRequest(withdrawRequestBody) }

    override suspend fun getWithdrawResponse() =
        apiCall { api.getWithdrawResponse() }

    override suspend fun getDashboardResponse() =
        apiCall { api.getDashboardResponse() }
}
