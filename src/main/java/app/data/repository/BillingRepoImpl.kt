/*
 * Turns billing data-source responses into display models. A withdraw request is reduced to the
 * server message. Withdraw history becomes rows with a capitalised state label, a status
 * background drawable and a reformatted timestamp. The dashboard flattens nested user, billing and
 * YouTube profile fields into strings. Each method makes one data-source call and keeps no state
 * between calls.
 */
package app.data.repository

import okhttp3.RequestBody
import domain.repository.BillingRepository
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.domain.model.WithdrawData
import com.social.takar_machine.R
import datasource.BillingDataSource
import java.text.SimpleDateFormat
import java.util.Locale

class BillingRepoImpl(
    private val billingApi: BillingDataSource
) : BillingRepository {

    /**
     * Only the message field of the response is returned; the rest of the response is dropped.
     */
    override suspend fun postWithdrawRequest(rewardResult: RequestBody): String {
        return billingApi.postWithdrawRequest(rewardResult).message
    }

    override suspend fun getWithdrawData(): List<WithdrawData> {
        // A state outside the four known ones gets an empty label but still the pending
        // background, so every row has a drawable.
        return billingApi.getWithdrawResponse().map { response ->
            WithdrawData(
                currencyCode = response.currency.code,
                amount = response.amount.toString(),
                state = when (response.state) {
                    "pending" -> "Pending"
                    "accepted" -> "Accepted"
                    "paid" -> "Paid"
                    "rejected" -> "Rejected"
                    else -> ""
                },
                background = when (response.state) {
                    "pending" -> R.drawable.bg_pending
                    "accepted" -> R.drawable.bg_completed
                    "paid" -> R.drawable.bg_completed
                    "rejected" -> R.drawable.bg_rejected
                    else -> R.drawable.bg_pending
                },
                // createdDate is shown as "dd-MM-yyyy HH:mm:ss"; an unparsable part becomes empty
                dateTime = try {
                    // The regex cuts the fraction to its first three digits, e.g. ".123456"
                    // becomes ".123". SimpleDateFormat then reads it as 123 milliseconds rather
                    // than 123456, which would shift the time by about two minutes.
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
                        Locale.US
                    ).parse(response.createdDate.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))?.let {
                        // The date and the time are parsed separately from the same input, so when
                        // parsing fails both halves are empty and dateTime is a single space.
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }.orEmpty() +
                        " ${
                            try {
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
                                    .parse(response.createdDate.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))?.let {
                                        SimpleDateFormat("HH:mm:ss", Locale.US).format(it)
                                    }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }.orEmpty()
                        }"
            )
        }
    }

    /**
     * A missing payment method yields an empty provider and id 0, and the name joins first and
     * last name with one space.
     */
    override suspend fun getDashboardData(): DashboardData {
        return billingApi.getDashboardResponse().let { response ->
            DashboardData(
                image = response.userResponse.picture,
                name = "${response.userResponse.firstName} ${response.userResponse.lastName}",
                email = response.userResponse.email,
                phoneNumber = response.userResponse.billingProfile.phoneNumber,
                paymentType = response.userResponse.billingProfile.paymentMethod?.provider ?: "",
                paymentId = response.userResponse.billingProfile.paymentMethod?.id ?: 0,
                currencyCode = response.currencyCode,
                balance = response.cash.toString(),
                acceptedAmount = response.approvedAmount.toString(),
                pendingAmount = response.pendingAmount.toString(),
                paidAmount = response.paidAmount.toString(),
                fraudBehaviour = response.userResponse.youtubeProfile.unsubscribeRatio.toString(),
                unsubscribedChannel = response.userResponse.youtubeProfile.unsubscribeCount.toString()
            )
        }
    }

}
