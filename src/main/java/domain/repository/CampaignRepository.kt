package domain.repository

import com.velnonor.moneymaker.data.model.request.CampaignActionRequest
import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import model.ActionType

/**
 * Campaigns from the server and the actions done on them.
 */
interface CampaignRepository {
    /** The campaigns of channels the user unsubscribed from again. */
    suspend fun fetchFraudCampaigns(): List<CampaignData>

    /** The next campaign of the given type. */
    suspend fun fetchCampaignData(campaignType: ActionType): CampaignData

    suspend fun sendCampaignAction(request: CampaignActionRequest): CampaignActionData
}
