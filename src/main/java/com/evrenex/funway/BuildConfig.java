package com.evrenex.funway;

/**
 * Written by hand in place of the one Android's build generates: Razorpay's Checkout reads the
 * app's BuildConfig.DEBUG.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
