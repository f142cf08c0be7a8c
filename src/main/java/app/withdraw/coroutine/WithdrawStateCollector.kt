/*
 * Reacts to withdraw request states on the withdraw screen. Loading shows the spinner, and an
 * error hides it and shows a toast with the message. A success shows a fixed confirmation toast,
 * sets two fetching flags in preferences and starts a dashboard reload. That reload's results
 * reach the view model's fetch result through FetchDashboardCollector. Null emissions are ignored.
 */
package app.withdraw.coroutine

import android.view.View
import androidx.lifecycle.viewModelScope
import com.velnonor.moneymaker.ui.withdraw.WithdrawActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import state.CampaignResult
import app.data.source.DashboardRequestBlock
import util.ToastUtil

class WithdrawStateCollector(private val activity: WithdrawActivity) : FlowCollector<CampaignResult<*>?> {
    override suspend fun emit(value: CampaignResult<*>?) {
        when (value) {
            is CampaignResult.SuccessState -> {
                ToastUtil.show(activity, "\u0986\u09aa\u09a8\u09be\u09b0 \u099f\u09be\u0995\u09be \u0989\u09a4\u09cd\u09a4\u09cb\u09b2\u09a8\u09c7\u09b0 \u0985\u09a8\u09c1\u09b0\u09cb\u09a7 \u0997\u09c3\u09b9\u09c0\u09a4 \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964 \u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8 \u0986\u09ae\u09b0\u09be \u09aa\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09be\u09a5\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09ac\u0964")
                // The flag is set twice, once through the preferences helper and once under a raw
                // shared preferences key. apply writes the key asynchronously.
                activity.preferences.setFetching(true)
                activity.preferences.sharedPrefs.edit().putBoolean("_fetch_withdraw_id_", true).apply()
                // reload the dashboard after the request was accepted
                val model = activity.viewModel
                // The reload is launched in the view model scope, not in the collector's
                // coroutine. It therefore outlives this emit call and is cancelled together with
                // the view model.
                flow(DashboardRequestBlock(model.dashboardRepository))
                    .onEach(FetchDashboardCollector(model)::invoke)
                    .launchIn(model.viewModelScope)
            }
            is CampaignResult.ErrorState -> {
                activity.binding.progressBar.visibility = View.INVISIBLE
                ToastUtil.show(activity, value.message ?: "Something went wrong")
            }
            is CampaignResult.LoadingState -> {
                activity.binding.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
