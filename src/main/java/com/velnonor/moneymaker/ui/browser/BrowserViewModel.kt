package com.velnonor.moneymaker.ui.browser

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import common.CampaignResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import preference.PreferenceManager
import domain.campaign.CampaignActionUseCase
import domain.campaign.CampaignDataUseCase

class BrowserViewModel(
    val repository: CampaignActionUseCase,
    val dataSource: CampaignDataUseCase,
    val sharedPref: PreferenceManager
) : ViewModel() {

    lateinit var timer: CountDownTimer

    private val _remainingTime = MutableStateFlow<Long?>(null)
    val remainingTime: StateFlow<Long?> = _remainingTime.asStateFlow()

    private val _actionState =
        MutableStateFlow<CampaignResult<CampaignActionData>>(CampaignResult.LoadingState())
    val actionState: StateFlow<CampaignResult<CampaignActionData>> = _actionState.asStateFlow()

    private val _campaignEvents = Channel<CampaignResult<CampaignData>>()
    val campaignEvents = _campaignEvents.receiveAsFlow()

    override fun onCleared() {
        cancelTimer()
    }

    fun cancelTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    fun isTimeUp(): Boolean {
        val value = _remainingTime.value
        return value != null && value <= 0L
    }
}
