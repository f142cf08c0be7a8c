/*
 * Loads the dashboard summary and the withdrawal history as soon as the view model is created. It
 * exposes each as a read-only StateFlow that starts in a loading state. Each load collects a flow
 * from its use case in viewModelScope and writes every emission into the matching state. Channels,
 * exposed as flows, carry loading and retry signals to the screen, and each value sent is received
 * by one collector.
 */
package com.velnonor.moneymaker.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Repository
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.domain.model.WithdrawData
import domain.auth.AuthDataUseCase
import domain.auth.AuthStatusUseCase
import domain.auth.AuthSummaryUseCase
import domain.billing.BillingDataUseCase
import domain.billing.BillingHistoryUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import state.CampaignResult

class DashboardViewModel(
    authDataUseCase: AuthDataUseCase,
    authStatusUseCase: AuthStatusUseCase,
    authSummaryUseCase: AuthSummaryUseCase,
    private val dashboardDataSource: BillingDataUseCase,
    private val withdrawDataSource: BillingHistoryUseCase,
) : ViewModel() {

    /**
     * The account actions behind the withdraw control: the YouTube permission check and request,
     * and the silent sign-in after it.
     */
    @JvmField
    val repository = Repository(authDataUseCase, authStatusUseCase, authSummaryUseCase)

    /**
     * This is an unbuffered rendezvous channel: send suspends until a collector of loadingSignals
     * takes the value.
     */
    val loadingSignal = Channel<Boolean>()
    val loadingSignals = loadingSignal.receiveAsFlow()

    /**
     * Sending Unit here only signals the screen; nothing in this class reloads data when a retry
     * is sent.
     */
    val dashboardRetry = Channel<Unit>()
    val dashboardRetries = dashboardRetry.receiveAsFlow()

    private val dashboardState = MutableStateFlow<CampaignResult<DashboardData>>(CampaignResult.LoadingState())
    val dashboard = dashboardState.asStateFlow()

    private val withdrawsState = MutableStateFlow<CampaignResult<List<WithdrawData>>>(CampaignResult.LoadingState())
    val withdraws = withdrawsState.asStateFlow()

    val withdrawsRetry = Channel<Unit>()
    val withdrawsRetries = withdrawsRetry.receiveAsFlow()

    init {
        getDashboardData()
        getWithdrawsData()
    }

    /**
     * Each call starts one more collection in viewModelScope, and the latest emission from any
     * running collection becomes the state. All of them stop when the view model is cleared.
     */
    fun getDashboardData() {
        dashboardDataSource()
            .onEach { dashboardState.value = it }
            .launchIn(viewModelScope)
    }

    fun getWithdrawsData() {
        withdrawDataSource()
            .onEach { withdrawsState.value = it }
            .launchIn(viewModelScope)
    }
}
