/*
 * Stand-in for Google Play services' ApiException (not the real library): a failed call with its
 * status code (12501: sign-in cancelled, 4: sign-in required).
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
  public ApiException(int statusCode) {
    super("status " + statusCode);
  }
}
