/*
 * Runs the dashboard load as a flow, so the screen observes progress and outcome through one
 * collector.
 */
package app.data.source

import com.velnonor.moneymaker.domain.model.DashboardData
import domain.billing.BillingDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

/**
 * The flow body of BillingDataUseCase: emits loading, then the dashboard data or the error's
 * message.
 */
class DashboardRequestBlock(
    private val useCase: BillingDataUseCase
) : suspend (FlowCollector<CampaignResult<DashboardData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CampaignResult<DashboardData>>) {
        // Loading goes out first, so the screen can show progress while getDashboardData suspends.
        collector.emit(CampaignResult.LoadingState())
        try {
            collector.emit(CampaignResult.SuccessState(useCase.billingRepo.getDashboardData()))
        } catch (e: Exception) {
            // An exception without a message gives an ErrorState with empty text rather than null.
            collector.emit(CampaignResult.ErrorState(e.localizedMessage ?: ""))
        }
    }
}
