/*
 * Payload for changing a user's payment method code and phone number, with both fields required
 * and mutable.
 */
package com.velnonor.moneymaker.data.model.request

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class UpdateUserRequest(
    @a_2
    @c_2("payment_method")
    var paymentMethod: Int,
    @a_2
    @c_2("phone_number")
    var phoneNumber: String
)
