package app.dashboard

import app.util.ToastUtil
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment

class BalanceFlowCollector(private val fragment: DashboardFragment) {

    /**
     * Each YouTube permission request made from PermissionDialog is announced with a toast.
     */
    suspend fun collect() {
        fragment.dashboardViewModel.dashboardRetries.collect {
            ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.label_requesting_permission))
        }
    }
}
