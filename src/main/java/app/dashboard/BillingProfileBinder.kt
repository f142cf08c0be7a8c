/*
 * Shows the billing profile's payment provider and phone number on the dashboard profile card, and
 * stores the payment id and phone on the fragment. As a (UserResponse) -> Unit, an instance can be
 * passed wherever such a callback is expected.
 */
package app.dashboard

import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment

class BillingProfileBinder(private val fragment: DashboardFragment) : (UserResponse) -> Unit {

    override fun invoke(data: UserResponse) {
        val profile = fragment.binding.profileBinding
        if (data.billingProfile.paymentMethod == null) {
            profile.paymentTypeText.text = "Payment Type: Not Provided"
        } else {
            profile.paymentTypeText.text =
                "Payment Type: ${data.billingProfile.paymentMethod?.provider}"
            // A payment method whose id is null is stored as 0.
            fragment.selectedPaymentType =
                data.billingProfile.paymentMethod?.id ?: 0
        }
        if (data.billingProfile.phoneNumber == "") {
            profile.mobileText.text = "Mobile: Not Provided"
        } else {
            fragment.selectedPhone = data.billingProfile.phoneNumber
            profile.mobileText.text =
                "Mobile: ${data.billingProfile.phoneNumber}"
        }
    }
}
