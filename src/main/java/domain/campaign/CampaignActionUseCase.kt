package domain.campaign

import com.velnonor.moneymaker.domain.repository.CampaignRepository
import com.velnonor.moneymaker.domain.repository.LocalRepository

/**
 * Holds the repositories that campaignAction uses to build and submit requests.
 */
class CampaignActionUseCase (
    val localRepo: LocalRepository,
    val campaignRepo: CampaignRepository
)
