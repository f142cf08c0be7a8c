/*
 * Reads the detail string of a withdrawal reply into message.
 */
package com.velnonor.moneymaker.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WithdrawRequestResponse(
    @Expose @SerializedName("detail") var message: String
)
