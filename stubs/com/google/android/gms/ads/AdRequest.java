// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: not the real SDK.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** The devices that get test ads; loading one never reaches a network here. */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
