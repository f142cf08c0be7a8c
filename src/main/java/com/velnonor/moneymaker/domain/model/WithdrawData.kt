/*
 * Immutable record of one withdrawal, with amount and dateTime held as strings.
 */
package com.velnonor.moneymaker.domain.model

data class WithdrawData(
    val currencyCode: String,
    val amount: String,
    val state: String,
    val background: Int,
    val dateTime: String
)
