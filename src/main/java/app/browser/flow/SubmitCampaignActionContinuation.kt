package app.browser.flow

import common.CampaignResult
import com.velnonor.moneymaker.ui.browser.BrowserViewModel

suspend fun submitCampaignAction(
    viewModel: BrowserViewModel,
    campaignState: CampaignResult<Unit?>
) = with(viewModel) {
    // LoadingState is written last, so it is the value left afterwards.
    mutableActionState.value = campaignState
    mutableActionState.value = CampaignResult.LoadingState()
}
