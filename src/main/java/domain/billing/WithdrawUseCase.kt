package domain.billing

import app.data.source.WithdrawRequestBlock
import domain.repository.BillingRepository
import domain.repository.LocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.CampaignResult

/**
 * Asks for a withdrawal of the amount: the server's message, or the error's message.
 */
class WithdrawUseCase(val localRepo: LocalRepository, val billingRepo: BillingRepository) {
    operator fun invoke(amount: String): Flow<CampaignResult<String>> = flow(WithdrawRequestBlock(this, amount))
}
