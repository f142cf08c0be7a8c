/*
 * Suspends collecting the view model's withdraw state, handing every emission to
 * WithdrawStateCollector.
 */
package app.withdraw.coroutine

import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity

class WithdrawFlowCollector(private val activity: WithdrawActivity) {
    suspend operator fun invoke() {
        activity.viewModel.withdrawState.collect(WithdrawStateCollector(activity))
    }
}
