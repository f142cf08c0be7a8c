/*
 * Stand-in for Google Sign-In's GoogleSignInClient (not the real library).
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
  public Task<GoogleSignInAccount> silentSignIn() {
    return new Task<>();
  }
}
