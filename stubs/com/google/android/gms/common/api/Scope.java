/*
 * Stand-in for Google Play services' Scope (not the real library): an OAuth scope named by its URI.
 * Two scopes with the same URI are equal, so granted-scope sets can be compared. Serializable, as the
 * account that holds them travels in an intent.
 */
package com.google.android.gms.common.api;

import java.io.Serializable;

public final class Scope implements Serializable {
  private final String scopeUri;

  public Scope(String scopeUri) {
    this.scopeUri = scopeUri;
  }

  public String getScopeUri() {
    return scopeUri;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri);
  }

  @Override
  public int hashCode() {
    return scopeUri.hashCode();
  }
}
