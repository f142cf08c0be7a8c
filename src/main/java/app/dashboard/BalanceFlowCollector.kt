package app.dashboard

import util.ToastUtil
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import kotlinx.coroutines.CoroutineScope

class BalanceFlowCollector(private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Each YouTube permission request made from PermissionDialog is announced with a toast.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dashboardViewModel.dashboardRetries.collect {
            ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.label_requesting_permission))
        }
    }
}
