/*
 * Stand-in for the ad SDK's ad request and its builder (stubs/): no ad service reads it.
 */
package com.google.android.gms.ads;

public class AdRequest {
	/** The test device id of an emulator. */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * The id is ignored here, unlike the SDK, whose builder records it on the request.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
