/*
 * Application startup checks whether the WebView cookie store can be reached, and only then
 * configures and starts Audience Network ads; the result of that check stays in the companion's
 * initResult for other code to read.
 */
package com.velnonor.moneymaker

import android.webkit.CookieManager

import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.social.takar_machine.R

import app.di.HiltBaseApplication

class MyApplication: HiltBaseApplication() {

    companion object {
        val defaultInstance: MyApplication? = null
        var initResult: Result<Boolean> = Result.success(true)
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // Probe WebView availability; ads are only set up when it works
            initResult = runCatching {
                // A null return still counts as success here; only a thrown exception makes
                // initResult a failure and skips ad setup.
                CookieManager.getInstance() != null
            }

            if(initResult.isSuccess) {
                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
                // toBoolean() gives true only for the text "true", ignoring case, so any other
                // value turns test mode off.
                AdSettings.setTestMode(getString(R.string.label_test_mode).toBoolean())
                AudienceNetworkAds.initialize(this)
            }
        } catch (exception: Exception) {
            exception.printStackTrace();
        }

    }
}
