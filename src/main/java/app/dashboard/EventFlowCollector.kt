/*
 * Suspends while withdrawsRetries emits, showing a toast from the fragment's current dashboardData
 * on each emission; the emitted value itself is ignored.
 */
package app.dashboard

import util.ToastUtil
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import kotlinx.coroutines.flow.collect

class EventFlowCollector(private val fragment: DashboardFragment) {

    suspend fun collect() {
        fragment.dashboardViewModel.withdrawsRetries.collect {
            ToastUtil.showToast(fragment.requireActivity(), fragment.dashboardData)
        }
    }
}
