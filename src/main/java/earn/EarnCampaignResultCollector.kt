package earn

import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Attaches a fetched campaign to the selected action and starts it. A failed fetch, such as a used-up
 * limit, attaches nothing, so the action is disabled and starting it shows the crossed-limit toast.
 */
class EarnCampaignResultCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.earnViewModel.campaignResultFlow.collect {
            val action = fragment.selectedAction ?: return@collect
            fragment.updateCampaignData(it.data, action.campaignType.title)
            fragment.startCampaign()
        }
    }
}
