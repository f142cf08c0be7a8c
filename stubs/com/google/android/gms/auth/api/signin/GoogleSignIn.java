/*
 * Stand-in for Google Play services' GoogleSignIn (not the real library): the sign-in entry points
 * that the app calls. No Google service is asked: a run or test acts as the user through
 * setChosenAccount, setGrantPermissions and setLastSignedInAccount.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import java.util.Collections;

public final class GoogleSignIn {
  /** Status code of a sign-in that the user cancelled. */
  static final int SIGN_IN_CANCELLED = 12501;

  static GoogleSignInAccount chosenAccount;
  private static boolean grantPermissions;
  private static GoogleSignInAccount lastSignedInAccount;

  private GoogleSignIn() {}

  /** Run/test control: the account the user picks in the chooser; null means the user cancels. */
  public static void setChosenAccount(GoogleSignInAccount account) {
    chosenAccount = account;
  }

  /** Run/test control: whether the user grants the scopes that requestPermissions asks for. */
  public static void setGrantPermissions(boolean grant) {
    grantPermissions = grant;
  }

  /** Run/test control: the account already signed in on this device; null signs it out. */
  public static void setLastSignedInAccount(GoogleSignInAccount account) {
    lastSignedInAccount = account;
  }

  /** The account of the last successful sign-in in this process, or null. */
  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return lastSignedInAccount;
  }

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(context);
  }

  /**
   * Reads the chooser's result: the picked account, which becomes the last signed-in one, or a
   * failed task with status 12501 when the user cancelled.
   */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    GoogleSignInAccount account = data == null ? null
        : (GoogleSignInAccount) data.getSerializableExtra(AccountChooserActivity.EXTRA_ACCOUNT);
    if (account == null) {
      return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
    }
    lastSignedInAccount = account;
    return new Task<>(account, null);
  }

  /**
   * Asks the user for the scopes. The answer (setGrantPermissions) arrives on the main looper: on
   * grant the scopes are added to the account, and the fragment's onActivityResult gets
   * requestCode with RESULT_OK, else RESULT_CANCELED.
   */
  public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account,
      Scope... scopes) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (grantPermissions) {
        Collections.addAll(account.grantedScopes, scopes);
      }
      fragment.onActivityResult(requestCode, grantPermissions ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    });
  }
}
