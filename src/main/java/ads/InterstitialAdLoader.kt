package ads

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd

/**
 * Loads one Audience Network interstitial at a time and passes its load, dismissal and failure on
 * to the screen's listener. The screen shows the ad itself once it is loaded.
 */
class InterstitialAdLoader(private val context: Context) : com.facebook.ads.InterstitialAdListener {

    var interstitialAd: InterstitialAd? = null
    private var listener: InterstitialAdListener? = null

    companion object {
        private const val PLACEMENT_ID = "YOUR_PLACEMENT_ID"
    }

    fun setInterstitialAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    /**
     * Destroys the previous ad, then requests a new one.
     */
    fun load() {
        interstitialAd?.destroy()
        interstitialAd = InterstitialAd(context, PLACEMENT_ID).also {
            it.loadAd(it.buildLoadAdConfig().withAdListener(this).build())
        }
    }

    override fun onAdLoaded(ad: Ad) {
        listener?.onAdLoaded()
    }

    override fun onInterstitialDismissed(ad: Ad) {
        listener?.onAdDismissed()
    }

    override fun onError(ad: Ad, adError: AdError) {
        listener?.onError(adError)
    }

    override fun onInterstitialDisplayed(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}
}
