/*
 * Declares the billing operations of the data layer: submitting a withdraw request as a prebuilt
 * body, listing withdraw records and loading dashboard data.
 */
package datasource

import com.velnonor.moneymaker.data.model.WithdrawResponse
import com.velnonor.moneymaker.data.model.response.DashboardResponse
import com.velnonor.moneymaker.data.model.response.WithdrawRequestResponse
import okhttp3.RequestBody

interface BillingDataSource {
    suspend fun postWithdrawRequest(withdrawRequestBody: RequestBody): WithdrawRequestResponse

    suspend fun getWithdrawResponse(): List<WithdrawResponse>

    suspend fun getDashboardResponse(): DashboardResponse
}
