/*
 * Turns the dialog's action into a YouTube permission request. Each result the request emits
 * triggers a dashboard retry through YoutubePermissionRequestCollector. The collection runs in the
 * view model's scope rather than the fragment's.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.dialog.BaseDialogFragment
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DashboardActionListener(private val fragment: DashboardFragment) : BaseDialogFragment.ActionListener {

    override fun onAction() {
        fragment.apply {
            val model = dashboardViewModel
            // Request YouTube read-only access and pass each result on to the view model
            model.repository.requestYoutubeReadOnlyPermission(fragment)
                .onEach { YoutubePermissionRequestCollector(model).collect(it) }
                .launchIn(model.viewModelScope)
        }
    }
}
