/*
 * Implements CampaignDataSource by running each AuthApiService call inside apiCall from
 * BaseRepository, unpacking request objects into separate arguments.
 */
package datasource

import com.velnonor.moneymaker.data.model.request.CampaignActionRequest
import model.ActionType
import app.data.network.AuthApiService
import app.data.network.BaseRepository

class CampaignDataSourceImpl(
    private val api: AuthApiService,
) : BaseRepository(), CampaignDataSource {
    override suspend fun getFraudCampaigns() =
        apiCall {
            api.getFraudCampaigns()
        }

    override suspend fun postCampaignAction(campaignActionRequest: CampaignActionRequest) =
        apiCall {
            // Fields are passed by position, so their order must match the parameters of
            // AuthApiService.postCampaignAction.
            api.postCampaignAction(
                campaignActionRequest.id,
                campaignActionRequest.type,
                campaignActionRequest.token,
                campaignActionRequest.wasRejected,
                campaignActionRequest.actionEmail,
                campaignActionRequest.comment
            )
        }

    override suspend fun getCampaignItem(type: ActionType) =
        apiCall {
            // Only the action type's value is sent to the API.
            api.getCampaignItem(type.value)
        }
}
