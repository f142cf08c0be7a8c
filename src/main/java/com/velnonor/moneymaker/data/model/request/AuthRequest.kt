package com.velnonor.moneymaker.data.model.request

import g7.a_2
import g7.c_2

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
