/*
 * Stand-in for Facebook Audience Network's Ad (not the real library): the ad that a listener
 * callback is about.
 */
package com.facebook.ads;

public interface Ad {}
