/*
 * Sets the view model's action state to the given campaign result, then right away replaces it
 * with a fresh loading state.
 */
package app.browser.flow

import com.velnonor.moneymaker.domain.model.CampaignActionData
import state.CampaignResult
import com.velnonor.moneymaker.ui.browser.BrowserViewModel

suspend fun submitCampaignAction(
    viewModel: BrowserViewModel,
    campaignState: CampaignResult<CampaignActionData>
) = with(viewModel) {
    mutableActionState.value = campaignState
    mutableActionState.value = CampaignResult.LoadingState()
}
