/*
 * Stand-in for Google Sign-In's GoogleSignInOptions (not the real library): the scopes and tokens
 * a sign-in asks for.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>());

  private final Set<Scope> scopes;

  private GoogleSignInOptions(Set<Scope> scopes) {
    this.scopes = scopes;
  }

  public static final class Builder {
    private final Set<Scope> scopes;

    public Builder(GoogleSignInOptions options) {
      scopes = new HashSet<>(options.scopes);
    }

    public Builder requestScopes(Scope scope, Scope... scopes) {
      this.scopes.add(scope);
      this.scopes.addAll(Arrays.asList(scopes));
      return this;
    }

    public Builder requestIdToken(String serverClientId) {
      return this;
    }

    public Builder requestServerAuthCode(String serverClientId) {
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(scopes);
    }
  }
}
