package domain.campaign

import com.velnonor.moneymaker.domain.repository.CampaignRepository

/**
 * Holds the repository that fraudCampaigns fetches from.
 */
class FraudCampaignsUseCase (
    val campaignRepo: CampaignRepository
)
