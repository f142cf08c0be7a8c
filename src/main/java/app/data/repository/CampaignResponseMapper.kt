package app.data.repository

import com.velnonor.moneymaker.data.model.response.CampaignResponse
import com.velnonor.moneymaker.domain.model.CampaignData

/**
 * Flattens the video and channel into the campaign. The fetch time is kept so the server time can
 * be estimated later from currentTimestamp.
 */
fun CampaignResponse.toCampaignData() = CampaignData(
    id = id,
    type = type,
    reward = reward,
    viewDuration = viewDuration,
    videoUid = video.uid,
    videoTitle = video.title,
    thumbnailUrl = video.thumbnailUrl,
    channelUid = channel.uid,
    channelTitle = channel.title,
    channelDescription = channel.description,
    channelThumbnailUrl = channel.thumbnailUrl,
    suggestedComment = suggestedComment,
    currentTimestamp = currentTimestamp,
    campaignRetrieveTime = System.currentTimeMillis()
)
