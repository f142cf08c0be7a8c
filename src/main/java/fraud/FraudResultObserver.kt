package fraud

import com.velnonor.moneymaker.ui.fraud.FraudActivity
import app.util.ToastUtil

class FraudResultObserver(private val activity: FraudActivity) : (Unit) -> Unit {
    /**
     * The Unit payload carries no data; any event triggers unauthorized handling.
     */
    override fun invoke(p1: Unit) {
        ToastUtil.handleUnauthorized(activity)
    }
}
