/*
 * Shows the boost screen with a banner ad, an interstitial that appears as soon as it loads, and a
 * loading dialog that closes after five seconds. Tapping the boost button opens a horizontal
 * progress dialog. A background thread sleeps in 2 s steps while the UI thread applies each
 * increment. Along the way Wi-Fi is turned off and later back on, then the dialog closes and
 * finishedHandler shows a toast. The lifecycle callbacks clear mInterstitial, so an ad that
 * finishes loading later is not shown.
 */
package com.eltetor.wifibooster;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	LinearLayout routelay, videoprojlay, routelay1;
	ImageView boostbt;
	ProgressDialog progress;
	Handler h;
	String messagesarr[] = new String[] { "Preparing.....", "Accesing Wifi",
			"Boosting Wifi", "Boosting Wifi", "Wifi Bosted...." };
	int i = 0;
	ProgressDialog barProgressDialog;
	Handler updateBarHandler;

	AdView mAdView;
	/**
	 * One request, built in onCreate, serves both the banner and the interstitial that loadads
	 * loads.
	 */
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdListener(new ToastAdListener(this));

		LinearLayout layout = findViewById(R.id.root);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(mAdView, params);

		adRequest = new AdRequest.Builder()

		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("5F356C20831E16E7352790563FD92771").

				addTestDevice("0A429D580D6B7F4C65340F5F0AEF321E").build();

		mAdView.loadAd(adRequest);

		// Runs after adRequest is built because the interstitial loads with that same request.
		loadads();
		// Indeterminate dialog closed by the thread below after a 5 s sleep; an interrupted sleep
		// is caught and ignored and only shortens the wait.
		progress = ProgressDialog.show(this, "Please Wait", "Loading...", true);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
				}
				runOnUiThread(new Runnable() {

					public void run() {
						progress.dismiss();
					}
				});

			}
		});
		thread.start();

		// Created on the UI thread, so runnables posted to it from the background thread run
		// there.
		updateBarHandler = new Handler();

		h = new Handler();
		boostbt = findViewById(R.id.boostbutton);
		i = 0;
		boostbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				i = 0;

				launchBarDialog(v);

			}
		});

	}

	/**
	 * Each call creates a new dialog and thread, and the thread reads the shared barProgressDialog
	 * field, so a run still in progress follows whichever dialog was created last.
	 */
	public void launchBarDialog(View v) {
		barProgressDialog = new ProgressDialog(MainActivity.this);
		barProgressDialog.setTitle("System Wifi Boosting.....");
		barProgressDialog.setMessage("Preparing.....");
		barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		barProgressDialog.setProgress(0);
		barProgressDialog.setMax(10);
		barProgressDialog.show();

		Thread background = new Thread(new Runnable() {
			public void run() {
				try {
					// The increment is only posted here and is applied later on the UI thread, so the
					// checks below use the progress read before the post, which the 2 s wait has settled.
					while (barProgressDialog.getProgress() <= barProgressDialog
							.getMax()) {
						Thread.sleep(2000);
						// With a maximum of 10 and steps of 2, the successive reads are 0, 2, 4,
						// 6, 8 and 10. Wi-Fi goes off at 2 and back on at 10, so it stays off for
						// about 8 s, and the whole run lasts about 12 s.
						final int current = barProgressDialog.getProgress();
						updateBarHandler.post(new Runnable() {
							public void run() {
								barProgressDialog.incrementProgressBy(2);
								
							}
						});
						if (current == 2) {
							runOnUiThread(new Runnable() {
								public void run() {
								    // Wi-Fi is switched off here and back on when the progress completes
								    WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
								    wifi.setWifiEnabled(false);
									barProgressDialog
											.setMessage("Accesing Wifi");
								}
							});

						}

						if (current == 4) {
							runOnUiThread(new Runnable() {
								public void run() {
									barProgressDialog
											.setMessage("Boosting Wifi");
								}
							});

						}

						if (current == 6) {
							runOnUiThread(new Runnable() {
								public void run() {
									barProgressDialog
											.setMessage("Boosting Wifi");
								}
							});
						}

						if (current == 8) {
							runOnUiThread(new Runnable() {
								public void run() {
									barProgressDialog
											.setMessage("Boosting Wifi");
								}
							});
						}

						if (current == 10) {
Log.e("error isss   ", "in 10000000000000000000000");
							runOnUiThread(new Runnable() {
								public void run() {
									barProgressDialog
											.setMessage("Boosting Wifi");
									barProgressDialog
											.setMessage("Wifi Boosted");
									WifiManager wifiManager = (WifiManager) MainActivity.this.getSystemService(WIFI_SERVICE);
								Log.e("error isss   ", "not there");
								    wifiManager.setWifiEnabled(true);
	
									barProgressDialog.dismiss();
									// Tells finishedHandler to show its completion toast after the
									// dialog is gone.
									finishedHandler.sendEmptyMessage(0);

								}
							});
							// progress is capped at the maximum, so the loop would never end on its own
							break;
						}

					}
				} catch (Exception e) {
					// Any exception, such as an interrupted sleep, ends the loop here; the dialog
					// then stays open and Wi-Fi keeps whatever state it had.
					Log.e("error isss   " + e, "" + e);

				}
			}
		});

		background.start();
	}

	/**
	 * The interstitial loads asynchronously, and the listener's onAdLoaded calls showads, so the
	 * ad covers this screen as soon as it is ready without any user action.
	 */
	public void loadads() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		mInterstitial.loadAd(adRequest);

		mInterstitial.setAdListener(new ToastAdListener(this) {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				Log.d(getClass().getName(), "add loaded!!!!");

				showads();

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);

			}

			@Override
			public void onAdClosed() {
				Log.v("tobiasssss", "add closed!!!!");

				super.onAdClosed();

			}
		});

	}

	private InterstitialAd mInterstitial = null;

	/**
	 * Shows the ad only when the reference is set and loading has finished; after onPause,
	 * onBackPressed or onDestroy clear the field, a late load callback does nothing. Exceptions
	 * from show are swallowed.
	 */
	public void showads() {
		try {
			Log.e("bhhhhhh", "showads");
			if (null != mInterstitial) {
				if (mInterstitial.isLoaded()) {
					Log.e("bhhhhhh", "isLoaded");
					mInterstitial.show();
				} else {
					Log.e("Check Tobias", "Ad is not loaded");
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Created while the activity is constructed and bound to that thread's looper, so its toast
	 * shows there; the message's contents are ignored.
	 */
	private Handler finishedHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			Toast.makeText(MainActivity.this, "Wifi is Boosted",
					Toast.LENGTH_LONG).show();
		}
	};

	@Override
	protected void onPause() {
		super.onPause();

		// Clearing the reference turns showads into a no-op if the ad finishes loading while the
		// screen is hidden.
		mInterstitial = null;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		mInterstitial = null;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// A rotation destroys this screen while its dialogs may still show; dismissing them here
		// keeps their windows from leaking, and the later dismiss calls then do nothing.
		progress.dismiss();
		if (barProgressDialog != null) {
			barProgressDialog.dismiss();
		}

		mInterstitial = null;

	}
}
