/*
 * Adapts the campaign data source to the domain repository. Fraud campaigns and a single campaign
 * of a given ActionType both go through the shared toCampaignData mapping. A posted campaign
 * action is reduced to its user response and action state.
 */
package app.data.repository

import domain.repository.CampaignRepository
import com.velnonor.moneymaker.data.model.request.CampaignActionRequest
import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import datasource.CampaignDataSource
import model.ActionType

class CampaignRepoImpl(
    private val campaignApi: CampaignDataSource
) : CampaignRepository {

    override suspend fun fetchFraudCampaigns(): List<CampaignData> =
        campaignApi.getFraudCampaigns().map { response -> response.toCampaignData() }

    override suspend fun fetchCampaignData(campaignType: ActionType): CampaignData =
        campaignApi.getCampaignItem(campaignType).toCampaignData()

    /**
     * Only userResponse and actionState are kept from the response.
     */
    override suspend fun sendCampaignAction(request: CampaignActionRequest): CampaignActionData =
        campaignApi.postCampaignAction(request).let { response ->
            CampaignActionData(
                userResponse = response.userResponse,
                actionState = response.actionState
            )
        }
}
