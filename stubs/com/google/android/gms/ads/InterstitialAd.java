// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: not the real SDK.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A full-screen ad whose placeholder is a dialog with the word "Ad". */
public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** The load is reported later on the main thread, so a listener set after this call hears it. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Shows even if not loaded; the real show() does nothing then.
		Dialog ad = new Dialog(context);
		TextView word = new TextView(context);
		word.setText("Ad");
		word.setTextSize(48);
		word.setPadding(96, 96, 96, 96);
		ad.setContentView(word);
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		});
		ad.show();
		if (listener != null) {
			listener.onAdOpened();
		}
	}
}
