package ui.earn.flows

import com.velnonor.moneymaker.ui.earn.EarnViewModel

/**
 * EarnCampaignDataFetcher - Forwards the fetch-campaign-data flag to the view model's event stream.
 */
class EarnCampaignDataFetcher(private val viewModel: EarnViewModel) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(hasPermission: Boolean) {
        // Both true and false are forwarded unchanged; nothing is filtered here.
        viewModel.fetchCampaignDataEvents.send(hasPermission)
    }
}
