package com.velnonor.moneymaker.data.model

import g7.a_2
import g7.c_2

/**
 * All four fields are non-null strings with no defaults.
 */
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
