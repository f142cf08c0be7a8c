package ui.earn.flows

import com.velnonor.moneymaker.ui.earn.EarnFragment
import com.social.takar_machine.R
import kotlinx.coroutines.flow.FlowCollector
import util.ToastUtil

/**
 * Handles permission requests from the ViewModel.
 * If a permission request is posted, it shows a message to the user.
 */
class EarnPermissionStateHandler(private val fragment: EarnFragment) : FlowCollector<Unit?> {
    override suspend fun emit(it: Unit?) {
        // Null carries no request and shows nothing; requireActivity throws if the fragment is
        // detached.
        if (it != null) {
            ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.label_requesting_permission))
        }
    }
}
