/*
 * Stand-in for the ad SDK's interstitial ad (stubs/): no ad service is reached, so no ad ever
 * loads, no listener is called and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g {
	public g(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Load: with no ad service, the ad stays unloaded. */
	public void a(c_2 request) {
	}

	/** Sets the listener, which no ad ever calls here. */
	public void a(a_2 listener) {
	}

	/** No ad is loaded, so there is nothing to do. */
	public void a() {
	}

	/** Whether an ad is loaded: never, here. */
	public boolean b() {
		return false;
	}

	/** Show: only a loaded ad shows, and none is. */
	public void c() {
	}
}
