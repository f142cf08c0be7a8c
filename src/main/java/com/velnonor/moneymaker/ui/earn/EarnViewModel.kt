package com.velnonor.moneymaker.ui.earn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AuthRepositoryBase
import com.velnonor.moneymaker.domain.model.CampaignData
import com.velnonor.moneymaker.domain.model.EarnActionData
import domain.auth.AuthDataUseCase
import domain.auth.AuthStatusUseCase
import domain.campaign.CampaignDataUseCase
import domain.campaign.IsUpdateDataUseCase
import domain.local.LocalDataUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import model.ActionType
import state.CampaignResult
import ui.earn.flows.EarnActionDataLoader

/**
 * State of the earn screen. campaignDataUseCase tells whether the account holds the YouTube
 * permission that campaigns need, permissionHelper asks for it, and isUpdateDataUseCase reports
 * once that the browser completed an action.
 */
class EarnViewModel(
    private val campaignData: CampaignDataUseCase,
    val isUpdateDataUseCase: IsUpdateDataUseCase,
    private val localDataUseCase: LocalDataUseCase,
    val permissionHelper: AuthDataUseCase,
    val campaignDataUseCase: AuthStatusUseCase,
    val authRepository: AuthRepositoryBase
) : ViewModel() {

    val earnActionData = MutableStateFlow<List<EarnActionData>?>(null)
    val loading = MutableStateFlow(false)

    val fetchCampaignDataEvents = Channel<Boolean>()
    val fetchCampaignDataFlow = fetchCampaignDataEvents.receiveAsFlow()

    val youtubePermissionEvents = Channel<Unit>()
    val youtubePermissionFlow: Flow<Unit?> = youtubePermissionEvents.receiveAsFlow()

    /**
     * Each fetched campaign, or the failure of a fetch, goes to one collector once.
     */
    val campaignResultEvents = Channel<CampaignResult<CampaignData>>()
    val campaignResultFlow = campaignResultEvents.receiveAsFlow()

    init {
        loadEarnActions()
    }

    fun loadEarnActions() {
        localDataUseCase().onEach(EarnActionDataLoader(this)).launchIn(viewModelScope)
    }

    /**
     * Fetches a campaign of the given type. Loading shows as loading; the outcome is sent on.
     */
    fun fetchCampaignData(type: ActionType) {
        campaignData(type).onEach {
            loading.value = it is CampaignResult.LoadingState
            if (it !is CampaignResult.LoadingState) campaignResultEvents.send(it)
        }.launchIn(viewModelScope)
    }
}
