/*
 * Forwards each permission-check Boolean unchanged to the view model's loadingSignal channel.
 */
package app.dashboard

import com.velnonor.moneymaker.ui.dashboard.DashboardViewModel

class YoutubePermissionCheckCollector(private val model: DashboardViewModel) {

    suspend fun collect(value: Boolean) {
        model.loadingSignal.send(value)
    }
}
