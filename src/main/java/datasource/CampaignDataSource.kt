/*
 * Declares campaign operations: listing fraud campaigns, posting an action taken on a campaign and
 * fetching one campaign item selected by action type.
 */
package datasource

import com.velnonor.moneymaker.data.model.request.CampaignActionRequest
import com.velnonor.moneymaker.data.model.response.CampaignActionResponse
import com.velnonor.moneymaker.data.model.response.CampaignResponse
import model.ActionType

interface CampaignDataSource {
    suspend fun getFraudCampaigns(): List<CampaignResponse>

    suspend fun postCampaignAction(campaignActionRequest: CampaignActionRequest): CampaignActionResponse

    suspend fun getCampaignItem(type: ActionType): CampaignResponse
}
