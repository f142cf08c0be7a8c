package app.browser.flow

import com.velnonor.moneymaker.data.model.CampaignModel
import common.CampaignResult
import com.velnonor.moneymaker.ui.browser.BrowserViewModel

/**
 * Suspends until the emit call returns; the state is forwarded unchanged.
 */
suspend fun emitCampaignState(
    viewModel: BrowserViewModel,
    campaignState: CampaignResult<CampaignModel>
) = with(viewModel) {
    mutableCampaignEvents.emit(campaignState)
}
