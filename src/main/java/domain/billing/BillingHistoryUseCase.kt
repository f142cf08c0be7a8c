/*
 * Wraps BillingRepository.getWithdrawData in a cold flow: each collection emits loading, then one
 * success or one error.
 */
package domain.billing

import com.velnonor.moneymaker.domain.model.WithdrawData
import domain.repository.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.CampaignResult

/**
 * The withdraw history: loading, then the list or the error's message.
 */
class BillingHistoryUseCase(val billingRepo: BillingRepository) {
    operator fun invoke(): Flow<CampaignResult<List<WithdrawData>>> = flow {
        emit(CampaignResult.LoadingState())
        try {
            emit(CampaignResult.SuccessState(billingRepo.getWithdrawData()))
        } catch (e: Exception) {
            // The exception is not rethrown, so the flow still completes normally; a null message
            // becomes empty text.
            emit(CampaignResult.ErrorState(e.localizedMessage ?: ""))
        }
    }
}
