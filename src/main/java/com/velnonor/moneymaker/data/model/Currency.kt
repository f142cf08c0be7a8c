/*
 * Gson model of a currency: its numeric id, code and name.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class Currency(
    @a_2
    @c_2("id")
    var id: Int,

    @a_2
    @c_2("code")
    var code: String,

    @a_2
    @c_2("name")
    var name: String
)
