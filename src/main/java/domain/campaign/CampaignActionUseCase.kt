/*
 * Exposes the campaign action as a cold Flow. Each collection of the returned flow runs
 * campaignAction once with this use case's two repositories, so no request is built or sent until
 * something collects.
 */
package domain.campaign

import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import domain.repository.CampaignRepository
import domain.repository.LocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.CampaignResult

class CampaignActionUseCase (
    val localRepo: LocalRepository,
    val campaignRepo: CampaignRepository
) {
    operator fun invoke(data: CampaignData, action: String): Flow<CampaignResult<CampaignActionData>> =
        flow { campaignAction(this@CampaignActionUseCase, data, action) }
}
