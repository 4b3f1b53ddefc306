package com.eltetor.wifibooster;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * A base ad listener whose callbacks all do nothing. Subclasses override the events they need, as
 * MainActivity does.
 */
public class ToastAdListener extends AdListener {
	/** The context this listener was created for. */
	private Context mContext;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the context the listener belongs to
	 */
	public ToastAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Every error code falls through to the default branch, so a failed load has no effect.
		switch (errorCode) {
		default:

			break;
		}
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}
}
