/*
 * Read-only profile and payment summary; amounts such as balance are held as strings, and image is
 * the only nullable field.
 */
package com.velnonor.moneymaker.domain.model

data class DashboardData(
    val image: String?,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val paymentType: String,
    val paymentId: Int,
    val currencyCode: String,
    val balance: String,
    val acceptedAmount: String,
    val pendingAmount: String,
    val paidAmount: String,
    val fraudBehaviour: String,
    val unsubscribedChannel: String
)
