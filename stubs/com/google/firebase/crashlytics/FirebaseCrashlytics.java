/*
 * Stand-in for Firebase Crashlytics (not the real library; the decompiled code called it b6.g_2):
 * recording an exception prints it; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(Throwable throwable) {
    throwable.printStackTrace();
  }
}
