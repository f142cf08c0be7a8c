/*
 * Describes one campaign as the server sends it: its reward and view duration, target and
 * remaining counts for views, likes and subscribes, and the linked video and channel.
 */
package com.velnonor.moneymaker.data.model.response

import com.velnonor.moneymaker.data.model.Channel
import com.velnonor.moneymaker.data.model.Video

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * currentTimestamp and suggestedComment lack Expose, so Gson reads them only if it is not set to
 * skip unexposed fields; suggestedComment is the only nullable field.
 */
data class CampaignResponse(
    @a_2
    @c_2("id")
    var id: Int,
    @a_2
    @c_2("type")
    var type: String,
    @a_2
    @c_2("state")
    var state: String,
    @a_2
    @c_2("reward")
    var reward: Int,
    @a_2
    @c_2("view_duration")
    var viewDuration: Int,
    @a_2
    @c_2("views")
    var views: Int,
    @a_2
    @c_2("subscribes")
    var subscribes: Int,
    @a_2
    @c_2("likes")
    var likes: Int,
    @a_2
    @c_2("rem_views")
    var remViews: Int,
    @a_2
    @c_2("rem_likes")
    var remLikes: Int,
    @a_2
    @c_2("rem_subscribes")
    var remSubscribes: Int,
    @a_2
    @c_2("video")
    var video: Video,
    @a_2
    @c_2("channel")
    var channel: Channel,
    @c_2("current_timestamp")
    var currentTimestamp: Double,
    @c_2("suggested_comment")
    var suggestedComment: String?,
)
