/*
 * Stand-in for Google Play services' GoogleSignInClient (not the real library): the sign-in intent
 * opens the stand-in's AccountChooserActivity; a silent sign-in answers with the last signed-in
 * account, or fails with status 4 (sign-in required) when there is none.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
  private static final int SIGN_IN_REQUIRED = 4;

  private final Context context;

  GoogleSignInClient(Context context) {
    this.context = context;
  }

  public Intent getSignInIntent() {
    return new Intent(context, AccountChooserActivity.class);
  }

  public Task<GoogleSignInAccount> silentSignIn() {
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
    return account != null ? new Task<>(account, null) : new Task<>(null, new ApiException(SIGN_IN_REQUIRED));
  }
}
