package domain.campaign

import com.velnonor.moneymaker.domain.repository.CampaignRepository
import com.velnonor.moneymaker.domain.repository.LocalRepository

/**
 * Holds the repositories for campaignData: the local check and the remote fetch.
 */
class CampaignDataUseCase (
    val campaignRepo: CampaignRepository,
    val localRepo: LocalRepository
)
