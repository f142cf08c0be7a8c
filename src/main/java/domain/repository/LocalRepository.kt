package domain.repository

import com.velnonor.moneymaker.data.model.request.CampaignActionRequest
import com.velnonor.moneymaker.domain.model.CampaignData
import com.velnonor.moneymaker.domain.model.EarnActionData
import model.ActionType
import okhttp3.RequestBody

/**
 * What the device knows and builds: limits, flags, the earn actions and request bodies.
 */
interface LocalRepository {
    /** The withdraw request body for the given amount. */
    suspend fun postAmount(s: String): RequestBody

    /** True while today's limit for the action is not used up. */
    suspend fun canPerformAction(actionType: ActionType): Boolean

    /** True once after the campaign data was marked for reloading. */
    suspend fun needsUpdate(): Boolean

    suspend fun getEarnActionData(): List<EarnActionData>

    /** The campaign action with its encrypted token; screenshot is an image file path. */
    suspend fun getActionRequest(campaignData: CampaignData, screenshot: String?): CampaignActionRequest
}
