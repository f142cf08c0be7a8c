/*
 * Stand-in for Facebook Audience Network's AdSettings (not the real library). The stand-in serves
 * only its own test ads, so the settings are accepted and not kept.
 */
package com.facebook.ads;

public final class AdSettings {
  public enum IntegrationErrorMode { INTEGRATION_ERROR_CRASH_DEBUG_MODE }

  private AdSettings() {}

  public static void setIntegrationErrorMode(IntegrationErrorMode mode) {}

  public static void setTestMode(boolean testMode) {}
}
