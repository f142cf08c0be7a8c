/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener (not the real library): the
 * callbacks of an interstitial ad.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
  void onAdLoaded(Ad ad);

  void onError(Ad ad, AdError adError);

  void onLoggingImpression(Ad ad);

  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);
}
