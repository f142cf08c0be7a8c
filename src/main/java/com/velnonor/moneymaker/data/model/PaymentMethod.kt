package com.velnonor.moneymaker.data.model

import g7.a_2
import g7.c_2

/**
 * Every field here is non-null, though BillingProfile holds this type as nullable.
 */
data class PaymentMethod(
    @a_2
    @c_2("id")
    var id: Int,

    @a_2
    @c_2("key")
    var key: String,

    @a_2
    @c_2("provider")
    var provider: String,


    @a_2
    @c_2("icon")
    var icon: String
)
