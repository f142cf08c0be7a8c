/*
 * Stand-in for Facebook Audience Network's AudienceNetworkAds (not the real library): there is no
 * SDK to set up, so initialize does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
  private AudienceNetworkAds() {}

  public static void initialize(Context context) {}
}
