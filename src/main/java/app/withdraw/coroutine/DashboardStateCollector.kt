/*
 * Renders dashboard states on the withdraw screen. A success with data hides the spinner and shows
 * the dashboard. An error hides the spinner and shows a toast.
 */
package app.withdraw.coroutine

import android.view.View
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult
import util.ToastUtil

class DashboardStateCollector(private val activity: WithdrawActivity) : FlowCollector<CampaignResult<*>?> {
    /**
     * Loading and null emissions leave the screen untouched.
     */
    override suspend fun emit(value: CampaignResult<*>?) {
        when (value) {
            is CampaignResult.SuccessState -> {
                // This cast is unchecked. A success whose data is null changes nothing, so the
                // spinner keeps its current visibility.
                val data = value.data as DashboardData?
                if (data != null) {
                    activity.binding.progressBar.visibility = View.INVISIBLE
                    activity.showDashboard(data)
                }
            }
            is CampaignResult.ErrorState -> {
                activity.binding.progressBar.visibility = View.INVISIBLE
                ToastUtil.show(activity, value.message ?: "Something went wrong")
            }
            is CampaignResult.LoadingState -> {}
            else -> {}
        }
    }
}
