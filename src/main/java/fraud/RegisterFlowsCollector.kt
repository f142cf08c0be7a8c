/*
 * Collects the view model's campaignState flow inside the calling coroutine and mirrors each
 * successful campaign list into the activity's adapter. invoke starts collection with a
 * FlowDataCollector. That collector swaps the adapter's items and calls notifyDataSetChanged,
 * which redraws the whole list. Error and loading states change nothing on screen.
 */
package fraud

import com.velnonor.moneymaker.ui.fraud.FraudActivity
import com.velnonor.moneymaker.domain.model.CampaignData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

class RegisterFlowsCollector(private val activity: FraudActivity) : suspend (CoroutineScope) -> Unit {
    class FlowDataCollector(private val activity: FraudActivity) : FlowCollector<CampaignResult<List<CampaignData>>> {
        override suspend fun emit(value: CampaignResult<List<CampaignData>>) {
            when (value) {
                is CampaignResult.SuccessState -> {
                    val campaignList = value.data
                    // A success whose data is null leaves the currently shown items untouched.
                    campaignList?.let {
                        val adapter = activity.adapter
                        adapter.items = it
                        adapter.notifyDataSetChanged()
                    }

                }

                is CampaignResult.ErrorState -> Unit
                is CampaignResult.LoadingState -> Unit
            }
        }
    }

    override suspend fun invoke(p1: CoroutineScope) {
        val mViewModel = activity.viewModel
        mViewModel.campaignState.collect(FlowDataCollector(activity))
    }
}
