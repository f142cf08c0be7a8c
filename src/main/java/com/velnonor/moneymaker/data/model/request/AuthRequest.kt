/*
 * Carries an authorization code plus an optional referer, push token and access token, each mapped
 * by Gson to a fixed JSON key.
 */
package com.velnonor.moneymaker.data.model.request

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only authCode is non-null; Gson's default settings leave null fields out of the output.
 */
data class AuthRequest(
    @a_2
    @c_2("auth_code")
    val authCode: String,
    @a_2
    @c_2("referer")
    val referer: String?,
    @a_2
    @c_2("firebase_push_token")
    val firebasePushToken: String?,
    @a_2
    @c_2("access_token")
    val accessToken: String?
)
