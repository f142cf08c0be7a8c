/*
 * Wraps the optional joined user found in a transaction's extra JSON object.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionExtra(
    @Expose
    @SerializedName("joined_user")
    var joinedUser: JoinedUser?,
)
