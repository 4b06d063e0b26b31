/*
 * Stand-in for the ad SDK's interstitial ad (stubs/): no ad service is reached, so no ad ever
 * loads, no listener is called and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	/**
	 * The context is ignored, so the stub holds no reference to the activity.
	 */
	public InterstitialAd(Context context) {
	}

	/**
	 * The id is dropped here, unlike the SDK, whose loadAd throws if no unit id was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/** Load: with no ad service, the ad stays unloaded. */
	public void loadAd(AdRequest request) {
	}

	/** Sets the listener, which no ad ever calls here. */
	public void setAdListener(AdListener listener) {
	}

	/** Whether an ad is loaded: never, here. */
	public boolean isLoaded() {
		return false;
	}

	/** Show: only a loaded ad shows, and none is. */
	public void show() {
	}
}
