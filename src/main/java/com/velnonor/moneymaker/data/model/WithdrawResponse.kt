/*
 * Maps a withdrawal record through Gson, with the amount as a Double, the state as a raw string
 * and the creation date unparsed.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Currency and payment method arrive as nested JSON objects.
 */
data class WithdrawResponse(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("amount")
    var amount: Double,

    @Expose
    @SerializedName("state")
    var state:String,

    @Expose
    @SerializedName("currency")
    var currency:Currency,

    @Expose
    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod,

    @Expose
    @SerializedName("created_date")
    var createdDate: String
)
