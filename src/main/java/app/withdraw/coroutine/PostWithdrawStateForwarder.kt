/*
 * Relays every withdraw request state, including null, into the view model's withdraw events
 * through send. It suspends for as long as send suspends.
 */
package app.withdraw.coroutine

import com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel
import kotlinx.coroutines.flow.FlowCollector
import state.CampaignResult

class PostWithdrawStateForwarder(private val viewModel: WithdrawViewModel) : FlowCollector<CampaignResult<*>?> {
    override suspend fun emit(value: CampaignResult<*>?) {
        viewModel._withdrawEvents.send(value)
    }
}
