/*
 * Holds the login or sign-up reply: an access token and its type, the user record, and a created
 * flag.
 */
package com.velnonor.moneymaker.data.model.response

import com.velnonor.moneymaker.data.model.UserResponse

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * No field here is nullable or has a default.
 */
data class AuthResponse(
    @a_2
    @c_2("token")
    var token: String,
    @a_2
    @c_2("token_type")
    var tokenType: String,
    @a_2
    @c_2("user_info")
    var userResponse: UserResponse,
    @a_2
    @c_2("created")
    var created: Boolean
)
