/*
 * Stand-in for Facebook Audience Network's AdError (not the real library): the error type of
 * InterstitialAdListener.onError. The stand-in's ads never fail, so none is made.
 */
package com.facebook.ads;

public final class AdError {}
