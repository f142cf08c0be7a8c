/*
 * Fetches the list of fraud campaigns from the campaign repository and emits it as a SuccessState.
 * Any Exception emits an ErrorState with its localized message or an empty string.
 */
package domain.campaign

import com.velnonor.moneymaker.domain.model.CampaignData
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

suspend fun FlowCollector<CampaignResult<List<CampaignData>>>.fraudCampaigns(useCase: FraudCampaignsUseCase) {
    try {
        val response = useCase.campaignRepo.fetchFraudCampaigns()
        emit(CampaignResult.SuccessState(response))
    } catch (e: Exception) {
        emit(CampaignResult.ErrorState(e.localizedMessage ?: ""))
    }
}
