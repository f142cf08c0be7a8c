/*
 * Stand-in for Google Sign-In's GoogleSignIn entry point (not the real library). No account is
 * signed in, and permission requests are not answered.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.Scope;

public final class GoogleSignIn {
  private GoogleSignIn() {}

  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return null;
  }

  public static void requestPermissions(
      Fragment fragment, int requestCode, GoogleSignInAccount account, Scope... scopes) {}

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }
}
