package ads

import com.facebook.ads.AdError

/**
 * What a screen hears from InterstitialAdLoader: the ad is ready, it was closed, or it failed.
 */
interface InterstitialAdListener {
    fun onAdLoaded()
    fun onAdDismissed()
    fun onError(error: AdError)
}
