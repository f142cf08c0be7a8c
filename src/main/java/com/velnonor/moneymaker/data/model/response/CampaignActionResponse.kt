package com.velnonor.moneymaker.data.model.response

import com.velnonor.moneymaker.data.model.UserResponse

import g7.a_2
import g7.c_2

/**
 * Both fields are non-null; actionState is a plain String, not an enum.
 */
data class CampaignActionResponse(
    @a_2
    @c_2("user_info")
    var userResponse: UserResponse,
    @a_2
    @c_2("action_state")
    var actionState: String
)
