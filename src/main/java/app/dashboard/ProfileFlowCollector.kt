package app.dashboard

import app.dialog.PermissionDialog
import util.ToastUtil
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import kotlinx.coroutines.CoroutineScope

class ProfileFlowCollector(private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Each permission-check result of the withdraw control: with the YouTube permission the
     * withdraw screen opens, without it PermissionDialog asks for it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dashboardViewModel.loadingSignals.collect { granted ->
            if (granted) {
                ToastUtil.showToast(fragment.requireActivity(), fragment.dashboardData)
            } else {
                PermissionDialog().apply { listener = DashboardActionListener(fragment) }
                    .show(fragment.requireActivity().supportFragmentManager, "PERMISSION_DIALOG")
            }
        }
    }
}
