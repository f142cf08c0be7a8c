/*
 * A true flag goes to the fragment's selected action, while a false flag starts a permission
 * request whose every result is relayed through EarnYoutubePermissionRequester into the view
 * model's YouTube permission event stream.
 */
package ui.earn.flows

import androidx.lifecycle.viewModelScope
import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles a single fetch-campaign-data flag: fetches or starts the campaign when set,
 * otherwise requests the YouTube read-only permission.
 */
class EarnCampaignStateHandler(private val fragment: EarnFragment) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (it) {
            // If no action is selected, a true flag is ignored.
            val action = fragment.selectedAction ?: return
            if (action.campaignData == null) fragment.earnViewModel.fetchCampaignData(action.campaignType)
            else fragment.startCampaign()
        } else if (!it) {
            val viewModel = fragment.earnViewModel
            // The results are collected in viewModelScope, so emit returns without waiting for
            // them.
            viewModel.permissionHelper.requestYoutubeReadOnlyPermission(fragment)
                .onEach { EarnYoutubePermissionRequester(viewModel)(it) }
                .launchIn(viewModel.viewModelScope)
        }
    }
}
