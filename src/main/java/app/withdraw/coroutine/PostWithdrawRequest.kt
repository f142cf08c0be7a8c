/*
 * Sends a loading event first. It then builds a cold flow from the withdraw request block for the
 * given amount and forwards each emitted state to the view model's withdraw events.
 */
package app.withdraw.coroutine

import androidx.lifecycle.viewModelScope
import com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.CampaignResult
import app.data.source.WithdrawRequestBlock

class PostWithdrawRequest(
    private val viewModel: WithdrawViewModel,
    private val amount: String
) {
    suspend operator fun invoke() {
        viewModel._withdrawEvents.send(CampaignResult.LoadingState(null))
        // invoke returns without waiting for the request, because the collection runs in the view
        // model scope and is cancelled with it.
        kotlinx.coroutines.flow.flow(WithdrawRequestBlock(viewModel.withdrawRepository, amount))
            .onEach(PostWithdrawStateForwarder(viewModel)::emit)
            .launchIn(viewModel.viewModelScope)
    }
}
