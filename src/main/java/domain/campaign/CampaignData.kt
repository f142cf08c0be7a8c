/*
 * Loads campaign data for an action type as a flow of results. If the local repository rejects the
 * action, only an ErrorState with the action's message is emitted and nothing is fetched.
 * Otherwise a LoadingState comes before the fetched SuccessState. Exceptions become an ErrorState,
 * with "Unknown Error" as the fallback text.
 */
package domain.campaign

import model.ActionType
import com.velnonor.moneymaker.domain.model.CampaignData
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

suspend fun FlowCollector<CampaignResult<CampaignData>>.campaignData(
    useCase: CampaignDataUseCase,
    action: ActionType
) {
    try {
        if (!useCase.localRepo.canPerformAction(action)) {
            emit(CampaignResult.ErrorState(action.message))
            return
        }
        emit(CampaignResult.LoadingState())

        val response = useCase.campaignRepo.fetchCampaignData(action)
        emit(CampaignResult.SuccessState(response))
    } catch (e: Exception) {
        emit(CampaignResult.ErrorState(e.localizedMessage ?: "Unknown Error"))
    }
}
