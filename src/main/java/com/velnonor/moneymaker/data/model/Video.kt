/*
 * Describes one video read from JSON by Gson, renaming video_length and thumbnail_url and storing
 * the length as a Long.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Video(
    @Expose
    @SerializedName("uid")
    var uid: String,

    @Expose
    @SerializedName("title")
    var title: String,

    @Expose
    @SerializedName("video_length")
    var videoLength: Long,

    @Expose
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String,
)
