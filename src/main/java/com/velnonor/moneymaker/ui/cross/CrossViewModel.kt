/*
 * Holds the cross-promotion screen's state as Event-wrapped LiveData and starts loading when the
 * view model is built. The mutable fields are public, so code given this instance, like the loader
 * launched in init, can post to them.
 */
package com.velnonor.moneymaker.ui.cross

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnonor.moneymaker.data.model.response.PromotionResponse
import loader.CrossPromotionsLoader
import app.data.repository.CrossRepoImpl
import kotlinx.coroutines.launch
import signal.Signal
import state.Event

class CrossViewModel(
    val crossRepository: CrossRepoImpl
) : ViewModel() {

    val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = mutableLoading

    val mutableResult = MutableLiveData<Event<Signal>>()
    val result: LiveData<Event<Signal>>
        get() = mutableResult

    /**
     * Messages have no read-only LiveData view, so readers take this mutable field directly.
     */
    val mutableMessage = MutableLiveData<Event<String>>()

    val mutablePromotions = MutableLiveData<Event<List<PromotionResponse>>>()
    val promotions: LiveData<Event<List<PromotionResponse>>>
        get() = mutablePromotions

    init {
        // Loading is set to true before the launch, so it is already on when the loader starts;
        // assigning value must happen on the main thread.
        mutableLoading.value = Event(true)
        // Loads the cross promotions in the view model's coroutine scope
        viewModelScope.launch(block = CrossPromotionsLoader(this))
    }
}
