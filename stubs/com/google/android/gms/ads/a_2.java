/*
 * Stand-in for the ad SDK's ad listener (stubs/): the base bodies do nothing.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad loaded. */
	public void a() {
	}

	/** The ad was closed. */
	public void c() {
	}
}
