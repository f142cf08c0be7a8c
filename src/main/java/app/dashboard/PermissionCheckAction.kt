package app.dashboard

import com.velnonor.moneymaker.ui.dashboard.DashboardViewModel

/**
 * The onEach action of the withdraw control's permission check: passes the result on to
 * YoutubePermissionCheckCollector.
 */
class PermissionCheckAction(private val model: DashboardViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        YoutubePermissionCheckCollector(model).collect(value)
    }
}
