/*
 * Gson model of a user's coin balance, chosen payment method (may be null), phone number, and
 * whether a withdrawal is pending.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class BillingProfile(
    @a_2
    @c_2("coins")
    var coins: Int,
    @a_2
    @c_2("payment_method")
    var paymentMethod: PaymentMethod?,

    @a_2
    @c_2("phone_number")
    var phoneNumber: String,

    @a_2
    @c_2("pending_withdrawal")
    var pendingWithdrawal: Boolean
)
