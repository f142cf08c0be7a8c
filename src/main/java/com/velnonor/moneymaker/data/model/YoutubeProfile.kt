/*
 * Holds daily quota counts and unsubscribe figures that Gson reads and writes under fixed short
 * JSON keys.
 */
package com.velnonor.moneymaker.data.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties are var, so a parsed profile can be changed in place. The JSON keys, not the
 * Kotlin names, must match the payload.
 */
data class YoutubeProfile(
    @a_2
    @c_2("daily_apq")
    var dailyAutoPlayQuota: Int,

    @a_2
    @c_2("daily_rvq")
    var dailyViewQuota: Int,

    @a_2
    @c_2("daily_rlq")
    var dailyLikeQuota: Int,

    @a_2
    @c_2("daily_rsq")
    var dailySubsQuota: Int,

    @a_2
    @c_2("daily_rmq")
    var dailyCommentQuota: Int,

    @a_2
    @c_2("unsubscribe_ratio")
    var unsubscribeRatio: Double,

    @a_2
    @c_2("unsubscribe_count")
    var unsubscribeCount: Int
)
