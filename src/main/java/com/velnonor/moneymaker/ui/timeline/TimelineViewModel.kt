package com.velnonor.moneymaker.ui.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.TimelineRepoImpl
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import kotlinx.coroutines.launch
import state.ApiResult
import state.Event

/**
 * Loads the user's transactions. Errors, loading and 401 are one-shot events; the list is kept as
 * plain state, so a recreated view is given it again.
 */
class TimelineViewModel(
        private val timelineRepository: TimelineRepoImpl
) : ViewModel() {

    private val mutableErrors = MutableLiveData<Event<String>>()
    val errors: LiveData<Event<String>> = mutableErrors
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading
    private val mutableUnauthorized = MutableLiveData<Event<Unit>>()
    val unauthorized: LiveData<Event<Unit>> = mutableUnauthorized
    private val mutableTransactions = MutableLiveData<TransactionResponse>()
    val transactions: LiveData<TransactionResponse> = mutableTransactions

    /**
     * The list is requested as soon as the view model is created.
     */
    init {
        fetchTransactions()
    }

    fun fetchTransactions() {
        mutableLoading.value = Event(true)
        viewModelScope.launch {
            when (val result = timelineRepository.fetchTransactions()) {
                is ApiResult.SignInSuccess -> {
                    mutableTransactions.value = result.data
                }
                is ApiResult.Failure -> {
                    // A 401 raises the unauthorized event and a 404 shows nothing. Any other code
                    // surfaces the error text.
                    when (result.code) {
                        401 -> mutableUnauthorized.value = Event(Unit)
                        404 -> {}
                        else -> mutableErrors.value = Event(result.error.message.toString())
                    }
                }
            }
            mutableLoading.value = Event(false)
        }
    }
}
