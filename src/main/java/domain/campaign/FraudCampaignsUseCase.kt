/*
 * Provides fraudCampaigns as a cold Flow that needs only the campaign repository. Every collection
 * starts a fresh fetch; no loading state is emitted first.
 */
package domain.campaign

import com.velnonor.moneymaker.domain.model.CampaignData
import domain.repository.CampaignRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.CampaignResult

class FraudCampaignsUseCase (
    val campaignRepo: CampaignRepository
) {
    operator fun invoke(): Flow<CampaignResult<List<CampaignData>>> =
        flow { fraudCampaigns(this@FraudCampaignsUseCase) }
}
