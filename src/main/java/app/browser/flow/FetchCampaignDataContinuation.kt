package app.browser.flow

import com.velnonor.moneymaker.domain.model.CampaignData
import state.CampaignResult
import com.velnonor.moneymaker.ui.browser.BrowserViewModel

/**
 * Suspends until the send call returns; the state is forwarded unchanged.
 */
suspend fun emitCampaignState(
    viewModel: BrowserViewModel,
    campaignState: CampaignResult<CampaignData>
) = with(viewModel) {
    mutableCampaignEvents.send(campaignState)
}
