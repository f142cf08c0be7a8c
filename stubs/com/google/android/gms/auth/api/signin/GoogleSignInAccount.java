/*
 * Stand-in for Google Play services' GoogleSignInAccount (not the real library): a signed-in Google
 * account with its email, id, server auth code and granted scopes. A run or test makes one with
 * the public constructor.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInAccount implements Serializable {
  private final String email;
  private final String id;
  private final String serverAuthCode;
  final Set<Scope> grantedScopes = new HashSet<>();

  /** Run/test control: an account holding grantedScopes already. */
  public GoogleSignInAccount(String email, String id, String serverAuthCode, Scope... grantedScopes) {
    this.email = email;
    this.id = id;
    this.serverAuthCode = serverAuthCode;
    Collections.addAll(this.grantedScopes, grantedScopes);
  }

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  public String getServerAuthCode() {
    return serverAuthCode;
  }

  /** A copy of the granted scopes: adding to it grants nothing; GoogleSignIn.requestPermissions does. */
  public Set<Scope> getGrantedScopes() {
    return new HashSet<>(grantedScopes);
  }
}
