package com.velnonor.moneymaker.ui.browser

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browser.flow.RemainingTimeCountDown
import app.browser.flow.emitCampaignState
import app.browser.flow.submitCampaignAction
import app.data.prefs.PreferenceManager
import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import state.CampaignResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import domain.campaign.CampaignActionUseCase
import domain.campaign.CampaignDataUseCase
import model.ActionType

class BrowserViewModel(
    val repository: CampaignActionUseCase,
    val dataSource: CampaignDataUseCase,
    val sharedPref: PreferenceManager
) : ViewModel() {

    lateinit var timer: CountDownTimer

    val mutableRemainingTime = MutableStateFlow<Long?>(null)
    val remainingTime: StateFlow<Long?> = mutableRemainingTime.asStateFlow()

    val mutableActionState =
        MutableStateFlow<CampaignResult<CampaignActionData>>(CampaignResult.LoadingState())
    val actionState: StateFlow<CampaignResult<CampaignActionData>> = mutableActionState.asStateFlow()

    val mutableCampaignEvents = Channel<CampaignResult<CampaignData>>()
    val campaignEvents = mutableCampaignEvents.receiveAsFlow()

    override fun onCleared() {
        cancelTimer()
    }

    fun cancelTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    fun isTimeUp(): Boolean {
        val value = mutableRemainingTime.value
        return value != null && value <= 0L
    }

    /**
     * Starts the countdown from the seconds left, or from the whole duration before it first ran.
     */
    fun startTimer(durationSeconds: Int) {
        cancelTimer()
        val remainingMills = (mutableRemainingTime.value ?: durationSeconds.toLong()) * 1000
        timer = RemainingTimeCountDown(this, remainingMills, remainingMills)
        timer.start()
    }

    /**
     * Submits the campaign's action; each outcome goes to actionState. A success also tells the
     * earn, timeline and dashboard screens to load again when they are next shown, and fetches the
     * next campaign of the same type.
     */
    fun submitAction(campaignData: CampaignData) {
        repository(campaignData, campaignData.type).onEach {
            if (it is CampaignResult.SuccessState) {
                sharedPref.sharedPreferences.edit()
                    .putBoolean("_fetch_campaign_data_id_", true)
                    .putBoolean("_fetch_transactions_id_", true)
                    .apply()
                sharedPref.setFetchDashboardRequired(true)
                fetchCampaign(campaignData.type)
            }
            submitCampaignAction(this, it)
        }.launchIn(viewModelScope)
    }

    /**
     * Fetches the next campaign of the given type; each state goes to campaignEvents.
     */
    fun fetchCampaign(type: String) {
        dataSource(ActionType.values().first { it.value == type })
            .onEach { emitCampaignState(this, it) }
            .launchIn(viewModelScope)
    }
}
