/*
 * Turns WebView page callbacks and calls from page JavaScript into BrowserEvent values and emits
 * them on one shared flow. Each emit runs in its own coroutine on the IO dispatcher, so neither
 * the UI thread nor the WebView's JavaScript thread waits for collectors. The isLoading flag lets
 * only one OnPageLoaded through per page start.
 */
package com.velnonor.moneymaker.ui.browser

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BrowserAppInterface : BrowserWebViewClient.PageCallback {
    /**
     * SupervisorJob keeps one failed emit from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event sent while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<BrowserEvent>()
    val events = _events.asSharedFlow()

    // Set once the page-loaded event was sent; cleared when the next page starts.
    var isLoading: Boolean = false

    override fun onPageStarted2(url: String, progress: Int) {
        isLoading = false
    }

    override fun onPageFinished2(url: String, progress: Int) {
        // A repeated finish before the next start emits nothing.
        if (isLoading) return

        scope.launch {
            _events.emit(BrowserEvent.OnPageLoaded(url))
        }

        isLoading = true
    }

    @JavascriptInterface
    fun onActionStatusReceived(actionType: String, status: Boolean) {
        scope.launch {
            _events.emit(BrowserEvent.OnActionStatusReceived(actionType, status))
        }
    }

    @JavascriptInterface
    fun onPlayerStateChanged(state: String) {
        scope.launch {
            _events.emit(BrowserEvent.OnPlayerStateChanged(state))
        }
    }

    @JavascriptInterface
    fun onVideoLengthReceived(duration: Int) {
        scope.launch {
            _events.emit(BrowserEvent.OnVideoLengthReceived(duration))
        }
    }

    @JavascriptInterface
    fun onVideoLoadFailed(reason: String) {
        scope.launch {
            _events.emit(BrowserEvent.OnVideoLoadFailed(reason))
        }
    }

    @JavascriptInterface
    fun onQueryElementFailed(elementName: String, methodName: String) {
        scope.launch {
            _events.emit(BrowserEvent.OnQueryElementFailed(elementName, methodName))
        }
    }
}
