/*
 * Handles the data-less unauthorized signal by handing the activity to
 * ToastUtil.handleUnauthorized.
 */
package fraud

import com.velnonor.moneymaker.ui.fraud.FraudActivity
import runtime.Lambda
import util.ToastUtil

class FraudResultObserver(private val activity: FraudActivity) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtil.handleUnauthorized(activity)
    }
}
