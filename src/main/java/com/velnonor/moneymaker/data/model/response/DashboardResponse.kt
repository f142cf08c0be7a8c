/*
 * Holds the dashboard data Gson reads from JSON: user info, a currency code, cash, the approved,
 * pending and paid amounts, and lists of payment methods and currencies, each bound by
 * @SerializedName to its snake_case key.
 */
package com.velnonor.moneymaker.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velnonor.moneymaker.data.model.Currency
import com.velnonor.moneymaker.data.model.PaymentMethod
import com.velnonor.moneymaker.data.model.UserResponse

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can leave a non-null
 * property holding null.
 */
data class DashboardResponse(
    @Expose @SerializedName("user_info") var userResponse: UserResponse,
    @Expose @SerializedName("currency_code") var currencyCode: String,
    @Expose @SerializedName("cash") var cash: Double,
    @Expose @SerializedName("approved_amount") var approvedAmount: Double,
    @Expose @SerializedName("pending_amount") var pendingAmount: Double,
    @Expose @SerializedName("paid_amount") var paidAmount: Double,
    @Expose @SerializedName("payment_methods") var paymentMethods: List<PaymentMethod>,
    @Expose @SerializedName("currencies") var currencies: List<Currency>
)
