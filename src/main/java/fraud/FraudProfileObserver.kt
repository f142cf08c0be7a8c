/*
 * Fills three text views of the activity from a UserResponse: the coin count from the billing
 * profile, and the unsubscribe ratio and count from the YouTube profile.
 */
package fraud

import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.ui.fraud.FraudActivity
import runtime.Lambda

class FraudProfileObserver(private val activity: FraudActivity) : Lambda<Unit>(1), (UserResponse) -> Unit {
    override fun invoke(p1: UserResponse) {
        activity.binding.coinsText.text = p1.billingProfile.coins.toString()
        // The ratio is printed as received, with a percent sign appended, so no scaling happens
        // here.
        activity.binding.fraudBehaviourText.text = "Fraud Behaviour = " + p1.youtubeProfile.unsubscribeRatio + "%"
        activity.binding.unsubscribedText.text = "Unsubscribed channel = " + p1.youtubeProfile.unsubscribeCount

    }
}
