/*
 * Gson model of a channel, with each field mapped to a snake_case JSON key, such as thumbnail_url
 * to thumbnailUrl.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class Channel(
    @a_2
    @c_2("uid")
    var uid: String,

    @a_2
    @c_2("title")
    var title: String,

    @a_2
    @c_2("description")
    var description: String,

    @a_2
    @c_2("thumbnail_url")
    var thumbnailUrl: String
)
