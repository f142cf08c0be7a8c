package domain.campaign

import kotlinx.coroutines.flow.FlowCollector
import result.CampaignResult

/**
 * Emits the fetched list. Any exception becomes an error carrying its message, or empty text.
 */
suspend fun FlowCollector<CampaignResult<List<*>>>.fraudCampaigns(useCase: FraudCampaignsUseCase) {
    try {
        val response = useCase.campaignRepo.fetchFraudCampaigns()
        emit(CampaignResult.SuccessState(response))
    } catch (e: Exception) {
        emit(CampaignResult.ErrorState(e.localizedMessage ?: ""))
    }
}
