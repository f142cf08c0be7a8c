package com.velnonor.moneymaker.ui.fraud

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AuthRepositoryBase
import com.velnonor.moneymaker.data.model.UserResponse
import domain.campaign.FraudCampaignsUseCase
import fraud.FetchUserInfoCoroutine
import kotlinx.coroutines.launch
import state.Event

/**
 * The fraud screen's data: the user's coins and fraud figures, loaded once, and the channels to
 * subscribe again, fetched each time the list is collected.
 */
class FraudViewModel(
    val repository: AuthRepositoryBase,
    fraudCampaignsUseCase: FraudCampaignsUseCase
) : ViewModel() {

    val userInfo = MutableLiveData<Event<UserResponse>>()
    val unauthorized = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val loading = MutableLiveData<Event<Boolean>>()

    val campaignState = fraudCampaignsUseCase()

    init {
        loading.value = Event(true)
        viewModelScope.launch(block = FetchUserInfoCoroutine(this))
    }
}
