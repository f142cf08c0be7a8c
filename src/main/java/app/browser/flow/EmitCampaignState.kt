/*
 * Passes a campaign result to the view model's mutableCampaignEvents with a suspending send, so
 * the caller waits until it is accepted.
 */
package app.browser.flow

import com.velnonor.moneymaker.domain.model.CampaignData as CampaignModel
import state.CampaignResult
import com.velnonor.moneymaker.ui.browser.BrowserViewModel

suspend fun emitCampaignState(
    viewModel: BrowserViewModel,
    campaignState: CampaignResult<CampaignModel>
) = with(viewModel) {
    mutableCampaignEvents.send(campaignState)
}
