/*
 * Wraps campaignData in a cold Flow, so each collection checks canPerformAction again and fetches
 * again. The constructor takes campaignRepo before localRepo, the reverse of
 * CampaignActionUseCase.
 */
package domain.campaign

import com.velnonor.moneymaker.domain.model.CampaignData
import domain.repository.CampaignRepository
import domain.repository.LocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.ActionType
import state.CampaignResult

class CampaignDataUseCase (
    val campaignRepo: CampaignRepository,
    val localRepo: LocalRepository
) {
    operator fun invoke(action: ActionType): Flow<CampaignResult<CampaignData>> =
        flow { campaignData(this@CampaignDataUseCase, action) }
}
