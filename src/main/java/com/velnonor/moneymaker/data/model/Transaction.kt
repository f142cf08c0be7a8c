/*
 * Maps a JSON transaction record through Gson, renaming snake_case keys and keeping both dates as
 * unparsed strings.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so the amount default of 0 applies only when Kotlin code calls
 * this constructor.
 */
data class Transaction(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("category")
    var category: String,

    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("amount")
    var amount: Int = 0,

    @Expose
    @SerializedName("extra")
    var extra: TransactionExtra?,

    @Expose
    @SerializedName("created_date")
    var createdDate: String,

    @Expose
    @SerializedName("modified_date")
    var modifiedDate: String,
)
