package com.velnonor.moneymaker.ui.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AuthRepositoryBase
import app.withdraw.coroutine.PostWithdrawRequest
import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.domain.model.DashboardData
import domain.billing.BillingDataUseCase
import domain.billing.WithdrawUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.CampaignResult
import state.Event

/**
 * The withdraw screen's requests: the withdrawal itself and the account data reloaded after it.
 */
class WithdrawViewModel(
    val authRepository: AuthRepositoryBase,
    val withdrawRepository: WithdrawUseCase,
    val dashboardRepository: BillingDataUseCase
) : ViewModel() {

    /**
     * The account data reloaded after an accepted withdrawal; null until then.
     */
    val _fetchResult = MutableStateFlow<CampaignResult<DashboardData>?>(null)
    val dashboardState = _fetchResult.asStateFlow()

    /**
     * Loading and then the result of each withdraw request, each state delivered once.
     */
    val _withdrawEvents = Channel<CampaignResult<*>?>()
    val withdrawState = _withdrawEvents.receiveAsFlow()

    val signInEvent = MutableLiveData<Event<UserResponse>>()
    val loading = MutableLiveData<Event<Boolean>>()
    val unauthorizedEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<String>>()

    fun postWithdraw(amount: String) {
        viewModelScope.launch {
            PostWithdrawRequest(this@WithdrawViewModel, amount)()
        }
    }
}
