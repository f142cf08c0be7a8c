/*
 * Holds the user and the one-shot signals (errors, loading, 401s, payment, transactions) that the
 * main activity and its tabs share through LiveData. Construction starts a user fetch, and a
 * successful fetch triggers a transaction fetch. fetchUserInfo, updateUserInfo and claimBonus
 * follow one pattern: raise loading, call the auth repository in viewModelScope, turn a 401 into
 * the unauthorized signal, ignore a 404, publish any other failure's message, then lower loading.
 * Tabs push their own errors, 401s and payment through the publish methods.
 */
package com.velnonor.moneymaker.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AuthRepositoryBase
import app.data.repository.TimelineRepository
import bonus.BonusClaimRequest
import com.velnonor.moneymaker.data.model.PaymentContainer
import com.velnonor.moneymaker.data.model.UserResponse
import com.velnonor.moneymaker.data.model.request.UpdateUserRequest
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.ApiResult
import state.Event

class MainViewModel(
        private val authRepository: AuthRepositoryBase,
        private val timelineRepository: TimelineRepository
) : ViewModel() {

    /**
     * Each private MutableLiveData is exposed only as its read-only LiveData, so observers can
     * read but not write it; every value except the user is wrapped in Event.
     */
    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading
    private val mutableUnauthorized = MutableLiveData<Event<Unit>>()
    val unauthorized: LiveData<Event<Unit>> = mutableUnauthorized
    /**
     * The user is not wrapped in Event: it is kept as state, and LiveData hands the latest user to
     * each observer that becomes active later.
     */
    private val mutableUser = MutableLiveData<UserResponse>()
    val user: LiveData<UserResponse> = mutableUser
    private val mutableUpdateResult = MutableLiveData<Event<UserResponse>>()
    val updateResult: LiveData<Event<UserResponse>> = mutableUpdateResult
    private val mutablePayment = MutableLiveData<Event<PaymentContainer>>()
    val payment: LiveData<Event<PaymentContainer>> = mutablePayment
    private val mutableTransaction = MutableLiveData<Event<TransactionResponse>>()
    val transaction: LiveData<Event<TransactionResponse>> = mutableTransaction
    val mutableNavigation: LiveData<Event<Unit>> = MutableLiveData()
    /**
     * A Channel built with no capacity is a rendezvous channel, so a send suspends until a
     * collector takes it; receiveAsFlow gives each element to only one collector.
     */
    val actionChannel = Channel<Unit>()
    val actionFlow = actionChannel.receiveAsFlow()

    /**
     * fetchUserInfo launches its own coroutine and returns at once, so loadInitialData starts
     * without waiting for the user.
     */
    init {
        fetchUserInfo()
        viewModelScope.launch {
            loadInitialData()
        }
    }

    fun fetchUserInfo() {
        // Set before the coroutine starts, so observers see loading before the request runs.
        mutableLoading.value = Event(true)
        viewModelScope.launch {
            when (val result = authRepository.fetchUserInfo()) {
                is ApiResult.SignInSuccess -> {
                    mutableUser.value = result.data
                    // The transaction fetch runs in its own coroutine, so loading is lowered below
                    // without waiting for it.
                    viewModelScope.launch {
                        onUserLoaded()
                    }
                }
                is ApiResult.Failure -> {
                    mutableLoading.value = Event(false)
                    // For example, a 500 publishes its error's message, and a null message becomes
                    // the text "null" through toString.
                    when (result.code) {
                        401 -> {
                            // for un authorized request
                            mutableUnauthorized.value = Event(Unit)
                        }
                        404 -> {}
                        else -> {
                            mutableErrorMessage.value = Event(result.error.message.toString())
                        }
                    }
                }
            }
            // Reached after either branch, so loading ends false on success as well as on failure.
            mutableLoading.value = Event(false)
        }
    }

    private fun loadInitialData() {
    }

    /**
     * Publishes the user's transactions, so the activity can offer a referral bonus still to be
     * collected. A failure is left to the Timeline tab, which fetches them itself.
     */
    private fun onUserLoaded() {
        viewModelScope.launch {
            val result = timelineRepository.fetchTransactions()
            if (result is ApiResult.SignInSuccess) {
                mutableTransaction.value = Event(result.data)
            }
        }
    }


    /**
     * Lets callers outside this class drive the shared loading signal.
     */
    fun setLoading(isLoading: Boolean) {
        mutableLoading.value = Event(isLoading)
    }

    /**
     * The tabs publish here too: the Timeline and Dashboard tabs' errors, the Timeline tab's 401s
     * and the Dashboard's payment method.
     */
    fun publishErrorMessage(event: Event<String>) { mutableErrorMessage.value = event }

    fun publishUnauthorized(event: Event<Unit>) { mutableUnauthorized.value = event }

    fun publishPayment(event: Event<PaymentContainer>) { mutablePayment.value = event }

    /**
     * On success the returned user goes only to updateResult, and user keeps its earlier value.
     */
    fun updateUserInfo(id: Int, phone: String) {
        mutableLoading.value = Event(true)
        viewModelScope.launch {
            val fields = UpdateUserRequest(id, phone)
            when (val result = authRepository.updateUserInfo(fields)) {
                is ApiResult.SignInSuccess -> {
                    mutableUpdateResult.value = Event(result.data)
                }
                is ApiResult.Failure -> {
                    mutableLoading.value = Event(false)
                    when (result.code) {
                        401 -> {
                            // for un authorized request
                            mutableUnauthorized.value = Event(Unit)
                        }
                        404 -> {}
                        else -> {
                            mutableErrorMessage.value = Event(result.error.message.toString())
                        }
                    }
                }
            }
            mutableLoading.value = Event(false)
        }
    }

    /**
     * A collected bonus updates the user, and the transactions are checked again for the next
     * bonus to collect.
     */
    fun claimBonus(request: BonusClaimRequest) {
        mutableLoading.value = Event(true)
        viewModelScope.launch {
            when (val result = authRepository.claimBonus(request)) {
                is ApiResult.SignInSuccess -> {
                    mutableUser.value = result.data
                    // onUserLoaded launches its own coroutine, so loading is lowered without
                    // waiting for the transactions.
                    onUserLoaded()
                }
                is ApiResult.Failure -> {
                    when (result.code) {
                        401 -> mutableUnauthorized.value = Event(Unit)
                        404 -> {}
                        else -> mutableErrorMessage.value = Event(result.error.message.toString())
                    }
                }
            }
            mutableLoading.value = Event(false)
        }
    }

}
