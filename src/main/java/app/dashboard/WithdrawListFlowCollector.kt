/*
 * Shows the view model's withdraw list in the fragment's adapter and shows or hides the withdraws
 * section depending on whether the list has entries. Loading and error states change nothing on
 * screen.
 */
package app.dashboard

import android.view.View
import state.CampaignResult
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import kotlinx.coroutines.flow.collect

class WithdrawListFlowCollector(private val fragment: DashboardFragment) {

    suspend fun collect() {
        fragment.dashboardViewModel.withdraws.collect { result ->
            when (result) {
                is CampaignResult.LoadingState -> { }
                is CampaignResult.SuccessState -> {
                    // A null list leaves the previous items and visibility as they were.
                    if (result.data != null) {
                        val withdraws = result.data
                        if (withdraws.isNotEmpty()) {
                            fragment.withdrawAdapter.items = withdraws
                            // The whole list is replaced, so every row is redrawn rather than
                            // diffed.
                            fragment.withdrawAdapter.notifyDataSetChanged()
                            fragment.binding.withdrawsLayout.visibility = View.VISIBLE
                        } else {
                            fragment.binding.withdrawsLayout.visibility = View.INVISIBLE
                        }
                    }
                }
                is CampaignResult.ErrorState -> {
                }

                else -> {}
            }
        }
    }
}
