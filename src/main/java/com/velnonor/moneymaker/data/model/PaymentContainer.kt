/*
 * Plain holder of a payment type number and a phone number, without Gson annotations.
 */
package com.velnonor.moneymaker.data.model

data class PaymentContainer(
    var paymentType: Int,
    var phoneNumber: String
)
