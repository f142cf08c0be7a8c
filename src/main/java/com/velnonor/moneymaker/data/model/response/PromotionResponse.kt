/*
 * Carries one promotion as Gson reads it from JSON: a title, a description, an image, the download
 * count kept as a string, a numeric rating, a url, a duration and a modified date.
 */
package com.velnonor.moneymaker.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @Expose @SerializedName("title") var title: String,
    @Expose @SerializedName("description") var description: String,
    @Expose @SerializedName("image") var image: String,
    @Expose @SerializedName("downloads") var downloads: String,
    @Expose @SerializedName("rating") var rating: Double,
    @Expose @SerializedName("url") var url: String,
    @Expose @SerializedName("duration") var duration: Long,
    @Expose @SerializedName("modified_date") var modified_date: String
)
