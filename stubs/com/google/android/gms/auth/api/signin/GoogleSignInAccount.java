/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (not the real library): a signed-in Google
 * account with its id, server auth code and granted scopes.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
  private final String id;
  private final String serverAuthCode;
  private final Set<Scope> grantedScopes = new HashSet<>();

  public GoogleSignInAccount(String id, String serverAuthCode) {
    this.id = id;
    this.serverAuthCode = serverAuthCode;
  }

  public String getId() {
    return id;
  }

  public String getServerAuthCode() {
    return serverAuthCode;
  }

  public Set<Scope> getGrantedScopes() {
    return grantedScopes;
  }
}
