package com.velnonor.moneymaker.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.domain.model.WithdrawData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import repository.AccountRepository
import repository.CampaignRepository
import repository.WalletRepository
import state.CampaignResult
import usecase.DashboardDataSource
import usecase.WithdrawDataSource

class DashboardViewModel(
    private val accountRepository: AccountRepository,
    private val campaignRepository: CampaignRepository,
    private val walletRepository: WalletRepository,
    private val dashboardDataSource: DashboardDataSource,
    private val withdrawDataSource: WithdrawDataSource,
) : ViewModel() {

    /**
     * Rendezvous channels exposed through receiveAsFlow: each signal reaches only one collector,
     * and a send suspends until something is collecting.
     */
    private val loadingSignal = Channel<Boolean>()
    val loadingSignals = loadingSignal.receiveAsFlow()

    private val dashboardRetry = Channel<Unit>()
    val dashboardRetries = dashboardRetry.receiveAsFlow()

    /**
     * Starts in LoadingState so collectors see loading before the first result arrives. The
     * withdraws state below follows the same rule.
     */
    private val dashboardState = MutableStateFlow<CampaignResult<DashboardData>>(CampaignResult.LoadingState())
    val dashboard = dashboardState.asStateFlow()

    private val withdrawsState = MutableStateFlow<CampaignResult<List<WithdrawData>>>(CampaignResult.LoadingState())
    val withdraws = withdrawsState.asStateFlow()

    private val withdrawsRetry = Channel<Unit>()
    val withdrawsRetries = withdrawsRetry.receiveAsFlow()

    init {
        getDashboardData()
        getWithdrawsData()
    }

    /**
     * Copies every emission of the data source into the dashboard state until viewModelScope is
     * cancelled.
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
