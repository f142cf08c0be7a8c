package app.data.source

import domain.billing.WithdrawUseCase
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

/**
 * The flow body of WithdrawUseCase: builds the request body for the amount and posts it. Emits the
 * server's message, or the error's message; the caller sends loading itself.
 */
class WithdrawRequestBlock(
    private val useCase: WithdrawUseCase,
    private val amount: String
) : suspend (FlowCollector<CampaignResult<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CampaignResult<String>>) {
        try {
            val body = useCase.localRepo.postAmount(amount)
            collector.emit(CampaignResult.SuccessState(useCase.billingRepo.postWithdrawRequest(body)))
        } catch (e: Exception) {
            collector.emit(CampaignResult.ErrorState(e.localizedMessage ?: ""))
        }
    }
}
