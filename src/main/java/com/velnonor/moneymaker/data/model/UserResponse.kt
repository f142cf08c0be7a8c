/*
 * Maps a user JSON object through Gson, renaming keys such as first_name to camelCase properties
 * and nesting the billing and YouTube profile objects.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @Expose
    @SerializedName("id")
    var id: Int,
   @Expose
   @SerializedName("username")
   var userName:String,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("first_name")
    var firstName:String,

    @Expose
    @SerializedName("last_name")
    var lastName:String,

    @Expose
    @SerializedName("email")
    var email:String,

    @Expose
    @SerializedName("picture")
    var picture:String,

    @Expose
    @SerializedName("billing_profile")
    var billingProfile: BillingProfile,

    @Expose
    @SerializedName("youtube_profile")
    var youtubeProfile : YoutubeProfile
)
