package domain.billing

import app.data.source.DashboardRequestBlock
import com.velnonor.moneymaker.domain.model.DashboardData
import domain.repository.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.CampaignResult

/**
 * The dashboard data: loading, then the data or the error's message.
 */
class BillingDataUseCase(val billingRepo: BillingRepository) {
    operator fun invoke(): Flow<CampaignResult<DashboardData>> = flow(DashboardRequestBlock(this))
}
