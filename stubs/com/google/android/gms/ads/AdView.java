// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that, once loaded, shows a plain placeholder: a solid bar with the word "Ad". */
public class AdView extends TextView {
	private String adUnitId;
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** The load is reported later on the main thread, never from inside this call. */
	public void loadAd(AdRequest request) {
		// Always loads, offline, unlike the real SDK, which can fail.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				setText("Ad");
				setGravity(Gravity.CENTER);
				setTextColor(Color.WHITE);
				setBackgroundColor(Color.DKGRAY);
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
}
