/*
 * Converts each permission-request emission into a Unit sent on the view model's dashboardRetry.
 */
package app.dashboard

import com.velnonor.moneymaker.ui.dashboard.DashboardViewModel

class YoutubePermissionRequestCollector(private val model: DashboardViewModel) {

    suspend fun collect(value: Unit) {
        model.dashboardRetry.send(Unit)
    }
}
