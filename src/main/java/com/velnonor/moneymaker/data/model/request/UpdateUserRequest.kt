package com.velnonor.moneymaker.data.model.request

import g7.a_2
import g7.c_2

data class UpdateUserRequest(
    @a_2
    @c_2("payment_method")
    var paymentMethod: Int,
    @a_2
    @c_2("phone_number")
    var phoneNumber: String
)
