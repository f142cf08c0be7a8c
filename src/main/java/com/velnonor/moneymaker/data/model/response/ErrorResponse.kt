/*
 * Maps the display_message array of an error body to a string list.
 */
package com.velnonor.moneymaker.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @Expose @SerializedName("display_message") var error: List<String>
)
