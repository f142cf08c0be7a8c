/*
 * Stand-in for Google Play services' Task (not the real library): a finished task holding a result
 * or the exception it failed with. Listeners are called back on the main looper.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  /** A finished task: successful when exception is null. */
  public Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  /** The result; a failed task throws its exception wrapped in an IllegalStateException. */
  public TResult getResult() {
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  /** The result; a failed task throws its exception as is when it is an exceptionType. */
  public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
    if (exceptionType.isInstance(exception)) {
      throw exceptionType.cast(exception);
    }
    return getResult();
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    return this;
  }
}
