/*
 * Immutable snapshot of a user's profile, coin count and per-action daily limits; image may be
 * null.
 */
package com.velnonor.moneymaker.domain.model

data class UserData(
    val image: String?,
    val name: String,
    val email: String,
    val coins: Int,
    val viewDailyLimit: Int,
    val subscribeDailyLimit: Int,
    val likeDailyLimit: Int,
    val commentDailyLimit: Int
)
