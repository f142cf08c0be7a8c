package ui.earn.flows

import androidx.lifecycle.Observer
import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.ui.earn.EarnFragment

/**
 * EarnUserCoinsUpdater - Stores the user's coin count on the fragment when the user profile changes.
 */
class EarnUserCoinsUpdater(private val fragment: EarnFragment) : Observer<UserResponse?> {
    override fun onChanged(it: UserResponse?) {
        // A null profile is ignored, keeping the previously stored coin count.
        it?.let { fragment.selectedPosition = it.billingProfile.coins }
    }
}
