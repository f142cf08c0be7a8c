/*
 * Runs one campaign action inside a flow. The local repository turns the campaign data and action
 * string into a request, and the campaign repository sends it. The response is emitted as a
 * SuccessState. Any Exception emits an ErrorState instead, with its localized message or an empty
 * string. No LoadingState is emitted.
 */
package domain.campaign

import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

suspend fun FlowCollector<CampaignResult<CampaignActionData>>.campaignAction(
    useCase: CampaignActionUseCase,
    data: CampaignData,
    action: String
) {
    try {
        // 1. Build the request payload via LocalRepository
        val request = useCase.localRepo.getActionRequest(data, action)

        // 2. Submit the action via CampaignRepository
        val response = useCase.campaignRepo.sendCampaignAction(request)

        emit(CampaignResult.SuccessState(response))
    } catch (e: Exception) {
        emit(CampaignResult.ErrorState(e.localizedMessage ?: ""))
    }
}
