/*
 * Relays each value it is given as a Unit signal on withdrawsRetry.
 */
package app.dashboard

import com.velnonor.moneymaker.ui.dashboard.DashboardViewModel

class SilentSignInCollector(private val model: DashboardViewModel) {

    suspend fun collect(value: Unit) {
        model.withdrawsRetry.send(Unit)
    }
}
