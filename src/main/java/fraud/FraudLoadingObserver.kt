/*
 * Drives the activity's progress bar from a loading flag. True shows it, and false makes it
 * INVISIBLE, which keeps its layout space.
 */
package fraud

import android.view.View
import com.velnonor.moneymaker.ui.fraud.FraudActivity
import runtime.Lambda

class FraudLoadingObserver(private val activity: FraudActivity) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.binding.progressBar.visibility = View.VISIBLE
        } else {
            activity.binding.progressBar.visibility = View.INVISIBLE
        }
    }
}
