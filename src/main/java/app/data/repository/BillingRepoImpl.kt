package app.data.repository

import aa.c0_2
import repository.BillingRepository
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.domain.model.WithdrawData
import com.social.takar_machine.R
import datasource.BillingDataSource
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps billing data-source responses into domain models for the UI and keeps no state of its own.
 */
class BillingRepoImpl(
    private val billingApi: BillingDataSource
) : BillingRepository {

    /**
     * Only the server's message text is returned; the rest of the response is dropped.
     */
    override suspend fun postWithdrawRequest(rewardResult: c0_2): String {
        return billingApi.postWithdrawRequest(rewardResult).message
    }

    override suspend fun getWithdrawData(): List<WithdrawData> {
        // One entry per response, in source order. An unknown state gives empty button text and
        // the pending background, and "accepted" and "paid" share the completed background.
        return billingApi.getWithdrawResponse().map { response ->
            WithdrawData(
                currencySymbol = response.currency.code,
                amount = response.amount.toString(),
                buttonText = when (response.state) {
                    "pending" -> "Pending"
                    "accepted" -> "Accepted"
                    "paid" -> "Paid"
                    "rejected" -> "Rejected"
                    else -> ""
                },
                iconBackground = when (response.state) {
                    "pending" -> R.drawable.bg_pending
                    "accepted" -> R.drawable.bg_completed
                    "paid" -> R.drawable.bg_completed
                    "rejected" -> R.drawable.bg_rejected
                    else -> R.drawable.bg_pending
                },
                // createdDate is shown as "dd-MM-yyyy HH:mm:ss"; an unparsable part becomes empty
                date = try {
                    // The timestamp is parsed twice, once for each half. If both parses fail, the
                    // result is a single space, not an empty string.
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
                        Locale.US
                    ).parse(response.createdDate)?.let {
                        // The output uses the device's default time zone, not the offset in the
                        // source string.
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(it)
                    }
                } catch (e: Exception) {
                    // The parse error is logged and swallowed so one bad record does not fail the
                    // whole list.
                    e.printStackTrace()
                    null
                }.orEmpty() +
                        " ${
                            try {
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
                                    .parse(response.createdDate)?.let {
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
     * A missing payment method gives an empty bank name and id 0. The user name is the first and
     * last name joined by one space.
     */
    override suspend fun getDashboardData(): DashboardData {
        return billingApi.getDashboardResponse().let { response ->
            DashboardData(
                avatar = response.userResponse.picture,
                userName = "${response.userResponse.firstName} ${response.userResponse.lastName}",
                email = response.userResponse.email,
                mobile = response.userResponse.billingProfile.phoneNumber,
                bankName = response.userResponse.billingProfile.paymentMethod?.provider ?: "",
                bankId = response.userResponse.billingProfile.paymentMethod?.id ?: 0,
                currency = response.currencyCode,
                cashAvailable = response.cash.toString(),
                totalEarned = response.approvedAmount.toString(),
                totalPending = response.pendingAmount.toString(),
                totalPaid = response.paidAmount.toString(),
                totalVolume = response.userResponse.youtubeProfile.unsubscribeRatio.toString(),
                usdRate = response.userResponse.youtubeProfile.unsubscribeCount.toString()
            )
        }
    }

}
