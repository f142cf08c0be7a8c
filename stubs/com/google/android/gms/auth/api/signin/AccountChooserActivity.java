/*
 * Part of the Google Sign-In stand-in (not the real library): the account chooser that the
 * sign-in intent opens. It shows nothing and finishes at once, with RESULT_OK and the account set
 * through GoogleSignIn.setChosenAccount, or RESULT_CANCELED when none is set.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class AccountChooserActivity extends Activity {
  static final String EXTRA_ACCOUNT = "account";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GoogleSignInAccount account = GoogleSignIn.chosenAccount;
    if (account == null) {
      setResult(RESULT_CANCELED);
    } else {
      setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
    }
    finish();
  }
}
