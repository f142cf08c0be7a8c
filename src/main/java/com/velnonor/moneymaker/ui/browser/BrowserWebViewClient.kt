/*
 * Passes the WebView's page start and finish callbacks, with the URL and the view's progress at
 * that moment, to an optional PageCallback, and lets every navigation load inside the WebView.
 */
package com.velnonor.moneymaker.ui.browser

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(private val webView: WebView) : WebViewClient() {

    /**
     * BrowserAppInterface implements this and ignores the progress value.
     */
    interface PageCallback {
        fun onPageFinished2(url: String, progress: Int)
        fun onPageStarted2(url: String, progress: Int)
    }

    /**
     * While this is null, page starts and finishes are dropped.
     */
    var pageCallback: PageCallback? = null

    // The URI is only parsed; every URL is still loaded in the WebView.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri: Uri = Uri.parse(url)
        return false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val requestUri: Uri = request.url
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        pageCallback?.onPageFinished2(url, view.progress)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageCallback?.onPageStarted2(url, view.progress)
    }
}
