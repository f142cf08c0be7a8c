/*
 * Stores each received dashboard result, including null, as the current value of the view model's
 * fetch result.
 */
package app.withdraw.coroutine

import state.CampaignResult
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.ui.withdraw.WithdrawViewModel

class FetchDashboardCollector(private val viewModel: WithdrawViewModel) {
    suspend operator fun invoke(state: CampaignResult<DashboardData>?) {
        viewModel._fetchResult.value = state
    }
}
