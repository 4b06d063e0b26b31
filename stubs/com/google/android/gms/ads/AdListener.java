/*
 * Stand-in for the ad SDK's ad listener (stubs/): the base bodies do nothing.
 */
package com.google.android.gms.ads;

/**
 * The SDK class also has onAdOpened and other callbacks, all empty by default.
 */
public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
