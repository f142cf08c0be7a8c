/*
 * Defines the events that BrowserAppInterface emits: one for a finished page load and one for each
 * JavaScript callback, each carrying that callback's arguments unchanged.
 */
package com.velnonor.moneymaker.ui.browser

sealed class BrowserEvent {
    data class OnPageLoaded(val url: String) : BrowserEvent()
    data class OnActionStatusReceived(
        val actionType: String,
        val status: Boolean
    ) : BrowserEvent()

    data class OnPlayerStateChanged(val state: String) : BrowserEvent()
    data class OnVideoLengthReceived(val duration: Int) : BrowserEvent()
    data class OnVideoLoadFailed(val reason: String) : BrowserEvent()
    data class OnQueryElementFailed(
        val elementName: String,
        val methodName: String
    ) : BrowserEvent()
}
