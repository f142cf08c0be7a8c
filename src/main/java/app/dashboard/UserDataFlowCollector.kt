/*
 * Collects the view model's dashboard state for as long as the calling coroutine runs, and renders
 * each result onto the fragment's views. A success with data is stored in dashboardData and fills
 * the profile card, earnings stats and fraud panel, with every amount prefixed by the formatted
 * currency code. An error clears loading and publishes a message through mainViewModel. It writes
 * selectedPaymentType and selectedPhone on the fragment, so it shares those fields with
 * BillingProfileBinder, and whichever runs last sets their values.
 */
package app.dashboard

import android.view.View
import app.currency.CurrencyFormatter
import state.CampaignResult
import state.Event
import com.bumptech.glide.Glide
import com.velnonor.moneymaker.ui.dashboard.DashboardFragment
import kotlinx.coroutines.flow.collect

class UserDataFlowCollector(private val fragment: DashboardFragment) {

    suspend fun collect() {
        fragment.apply {
        dashboardViewModel.dashboard.collect(
            collector = { result ->
                when (result) {
                    is CampaignResult.LoadingState -> {
                        // Loading is cleared by an error and by a success that carries data. A
                        // null success leaves the indicator on.
                        mainViewModel.setLoading(true)
                    }

                    is CampaignResult.SuccessState -> {
                        // Content is shown on any success, even one without data.
                        binding.contentLayout.visibility = View.VISIBLE
                        if (result.data != null) {
                            mainViewModel.setLoading(false)
                            dashboardData = result.data

                            // The raw currency code is replaced by its formatted form, which
                            // becomes the prefix of every amount below; for example, a formatted
                            // prefix P and a balance of 12.5 display as "P12.5".
                            var cc = dashboardData!!.currencyCode
                            cc = CurrencyFormatter.format(cc)

                            val profile = binding.profileBinding
                            val image = profile.imageUserImage
                            val imageUrl = dashboardData!!.image
                            // A failure while loading the image is only logged, so the rest of the
                            // profile still renders.
                            try {
                                Glide.with(requireContext())
                                    .load(imageUrl)
                                    .into(image)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            profile.nameText.text = dashboardData!!.name
                            profile.emailText.text = dashboardData!!.email
                            // Only an empty payment type counts as missing, and in that case
                            // selectedPaymentType keeps whatever value it had before.
                            if (dashboardData!!.paymentType == "") {
                                profile.paymentTypeText.text = "Payment Type: Not Provided"
                            } else {
                                profile.paymentTypeText.text =
                                    "Payment Type: ${dashboardData!!.paymentType}"
                                selectedPaymentType = dashboardData!!.paymentId
                            }
                            // The phone follows the same rule: an empty string leaves
                            // selectedPhone untouched.
                            if (dashboardData!!.phoneNumber == "") {
                                profile.mobileText.text = "Mobile: Not Provided"
                            } else {
                                selectedPhone = dashboardData!!.phoneNumber
                                profile.mobileText.text =
                                    "Mobile: ${dashboardData!!.phoneNumber}"
                            }
                            profile.balanceText.text = "$cc${dashboardData!!.balance}"

                            val stats = binding.layoutEarn
                            stats.acceptedText.text = "$cc${dashboardData!!.acceptedAmount}"
                            stats.pendingText.text = "$cc${dashboardData!!.pendingAmount}"
                            stats.paidText.text = "$cc${dashboardData!!.paidAmount}"

                            // Fraud behaviour is shown as a percentage by appending %, so a value
                            // of 3 displays as "Fraud Behavior = 3%".
                            val channel = binding.layoutFraud
                            channel.fraudText.text =
                                "Fraud Behavior = ${dashboardData!!.fraudBehaviour}%"
                            channel.unsubscribedText.text =
                                "Unsubscribed Channel = ${dashboardData!!.unsubscribedChannel}"
                        }
                    }

                    is CampaignResult.ErrorState -> {
                        mainViewModel.setLoading(false)
                        // A null error message falls back to a generic text before it is wrapped
                        // in Event.
                        mainViewModel.publishErrorMessage(Event(result.message ?: "Something went wrong"))
                    }

                    else -> {}
                }
            }
        )
        }
    }
}
