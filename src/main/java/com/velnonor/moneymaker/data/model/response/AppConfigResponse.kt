/*
 * Maps the app configuration JSON into a model with a list of remote constants and the available
 * payment methods.
 */
package com.velnonor.moneymaker.data.model.response

import com.velnonor.moneymaker.data.model.PaymentMethod
import com.velnonor.moneymaker.data.model.RemoteConfig

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only constants has a default (an empty list) when built in Kotlin; paymentMethods must be
 * passed.
 */
data class AppConfigResponse(
    @a_2
    @c_2("constants")
    var constants: List<RemoteConfig> = listOf(),
    @a_2
    @c_2("payment_methods")
    var paymentMethods: ArrayList<PaymentMethod>
)
