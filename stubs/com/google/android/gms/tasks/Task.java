/*
 * Stand-in for Google Play services' Task (not the real library): the pending result of an
 * asynchronous call. No member is used yet.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {
}
