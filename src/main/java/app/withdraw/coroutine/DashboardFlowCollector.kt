/*
 * Suspends collecting the view model's dashboard state, passing every emission to
 * DashboardStateCollector.
 */
package app.withdraw.coroutine

import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity

class DashboardFlowCollector(private val activity: WithdrawActivity) {
    suspend operator fun invoke() {
        activity.viewModel.dashboardState.collect(DashboardStateCollector(activity))
    }
}
