/*
 * Shows each posted message string through ToastUtil, anchored on the activity's root layout.
 */
package fraud

import com.velnonor.moneymaker.ui.fraud.FraudActivity
import runtime.Lambda
import util.ToastUtil

class FraudMessageObserver(private val activity: FraudActivity) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        ToastUtil.showMessage(activity.binding.rootLayout, p1, -1)

    }
}
