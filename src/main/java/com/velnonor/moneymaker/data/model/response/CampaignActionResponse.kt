/*
 * Carries the server's reply to a campaign action: the user record and the action's state as a raw
 * string.
 */
package com.velnonor.moneymaker.data.model.response

import com.velnonor.moneymaker.data.model.UserResponse

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class CampaignActionResponse(
    @a_2
    @c_2("user_info")
    var userResponse: UserResponse,
    @a_2
    @c_2("action_state")
    var actionState: String
)
