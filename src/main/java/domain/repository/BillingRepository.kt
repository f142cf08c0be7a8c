package domain.repository

import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.domain.model.WithdrawData
import okhttp3.RequestBody

/**
 * The balance, the withdraw history and withdraw requests.
 */
interface BillingRepository {
    /** Returns the server's message for the accepted request. */
    suspend fun postWithdrawRequest(rewardResult: RequestBody): String

    suspend fun getWithdrawData(): List<WithdrawData>

    suspend fun getDashboardData(): DashboardData
}
