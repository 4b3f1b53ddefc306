// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: not the real SDK.
package com.google.android.gms.ads;

/** Receives the events of an ad; every callback does nothing until overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
