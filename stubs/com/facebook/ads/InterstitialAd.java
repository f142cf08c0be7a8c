/*
 * Stand-in for Facebook Audience Network's InterstitialAd (not the real library): an ad that always
 * loads (onAdLoaded on the main looper) and, when shown, is displayed (onInterstitialDisplayed,
 * onLoggingImpression) and then dismissed (onInterstitialDismissed), each on the main looper.
 * Nothing is drawn.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {}

  public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
    return new InterstitialAdLoadConfigBuilder();
  }

  public void loadAd(InterstitialLoadAdConfig config) {
    listener = config.listener;
    handler.post(() -> {
      loaded = true;
      listener.onAdLoaded(this);
    });
  }

  /** Shows a loaded ad once; returns false when none is loaded. */
  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    handler.post(() -> {
      listener.onInterstitialDisplayed(this);
      listener.onLoggingImpression(this);
    });
    handler.post(() -> listener.onInterstitialDismissed(this));
    return true;
  }

  /** Drops the ad: no further callbacks. */
  public void destroy() {
    handler.removeCallbacksAndMessages(null);
    loaded = false;
  }

  public static final class InterstitialAdLoadConfigBuilder {
    private InterstitialAdListener listener;

    public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
      this.listener = listener;
      return this;
    }

    public InterstitialLoadAdConfig build() {
      return new InterstitialLoadAdConfig(listener);
    }
  }

  public static final class InterstitialLoadAdConfig {
    private final InterstitialAdListener listener;

    private InterstitialLoadAdConfig(InterstitialAdListener listener) {
      this.listener = listener;
    }
  }
}
