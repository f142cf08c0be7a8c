/*
 * Mutable holder pairing a token and its type with user data.
 */
package com.velnonor.moneymaker.domain.model

data class AuthData(
    var token: String,
    var tokenType: String,
    var user: UserData,
    var created: Boolean
)
