/*
 * Campaign record in which every field is val except currentTimestamp, so only that value can
 * change after construction; suggestedComment may be omitted and defaults to null.
 */
package com.velnonor.moneymaker.domain.model

data class CampaignData(
    val id: Int,
    val type: String,
    val reward: Int,
    val viewDuration: Int,
    val videoUid: String,
    val videoTitle: String,
    val thumbnailUrl: String,
    val channelUid: String,
    val channelTitle: String,
    val channelDescription: String,
    val channelThumbnailUrl: String,
    val suggestedComment: String? = null,
    var currentTimestamp: Double,
    val campaignRetrieveTime: Long
)
