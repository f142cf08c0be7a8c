/*
 * Suspends for as long as the fetch-campaign-data flow keeps emitting and hands each flag to one
 * EarnCampaignStateHandler created per call.
 */
package ui.earn.flows

import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * EarnRegisterFlowsCampaignCollector - Collects the view model's fetch-campaign-data flow.
 */
class EarnRegisterFlowsCampaignCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Collection runs in the caller's coroutine.
        fragment.earnViewModel.fetchCampaignDataFlow.collect(
            EarnCampaignStateHandler(fragment),
        )
    }
}
