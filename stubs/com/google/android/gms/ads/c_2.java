/*
 * Stand-in for the ad SDK's ad request and its builder (stubs/): no ad service reads it.
 */
package com.google.android.gms.ads;

public class c_2 {
	/** The test device id of an emulator. */
	public static String a = "emulator";

	public static class a_2 {
		/** Adds a test device. */
		public a_2 b(String deviceId) {
			return this;
		}

		/** Builds the request. */
		public c_2 a() {
			return new c_2();
		}
	}
}
