package earn

import androidx.lifecycle.viewModelScope
import util.ToastUtil
import com.velnonor.moneymaker.ui.earn.EarnFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.CampaignResult
import ui.earn.flows.EarnCampaignDataFetcher

/**
 * Attaches a fetched campaign to the selected action. A fetched campaign goes through the YouTube
 * permission check (EarnCampaignStateHandler starts it, or asks for the permission first). A failed
 * fetch, such as a used-up limit, shows its message and attaches nothing, so the action is disabled
 * and starting it shows the crossed-limit toast.
 */
class EarnCampaignResultCollector(private val fragment: EarnFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.earnViewModel.campaignResultFlow.collect {
            val action = fragment.selectedAction ?: return@collect
            fragment.updateCampaignData(it.data, action.campaignType.title)
            if (it is CampaignResult.ErrorState) {
                ToastUtil.show(fragment.requireActivity(), it.message ?: "")
                fragment.startCampaign()
            } else {
                val model = fragment.earnViewModel
                model.campaignDataUseCase().onEach(EarnCampaignDataFetcher(model)).launchIn(model.viewModelScope)
            }
        }
    }
}
