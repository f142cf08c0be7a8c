/*
 * Gson model of a payment method with its id, key, provider and icon, as held in
 * BillingProfile.paymentMethod.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class PaymentMethod(
    @a_2
    @c_2("id")
    var id: Int,

    @a_2
    @c_2("key")
    var key: String,

    @a_2
    @c_2("provider")
    var provider: String,


    @a_2
    @c_2("icon")
    var icon: String
)
