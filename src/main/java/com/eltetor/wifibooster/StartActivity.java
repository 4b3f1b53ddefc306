/*
 * Entry screen with a banner ad and an image button that opens MainActivity. Back presses are
 * intercepted and do not leave at once. Instead they show a dialog that cannot be cancelled, with
 * buttons to exit, to open this app's store page for rating, or to stay.
 */
package com.eltetor.wifibooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity extends Activity {
	AdView mAdView;
	AdRequest adRequest;
	LinearLayout routelay, videoprojlay, routelay1;
	ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdListener(new ToastAdListener(this));

		LinearLayout layout = findViewById(R.id.root);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(mAdView, params);

		// Only the emulator is registered as a test device here, unlike the request in
		// MainActivity.
		adRequest = new AdRequest.Builder().addTestDevice(

		AdRequest.DEVICE_ID_EMULATOR).build();

		mAdView.loadAd(adRequest);

		ImageView startbt = findViewById(R.id.startbt);
		startbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This activity is not finished, so backing out of MainActivity returns here.
				startActivity(new Intent(StartActivity.this, MainActivity.class));
			}
		});

	}

	private InterstitialAd mInterstitial = null;

	/**
	 * Assigned by givemeAlert before the dialog shows, so the button listeners can dismiss through
	 * it; each back press replaces it with a new dialog.
	 */
	Dialog rateDialog;

	public void givemeAlert() {
		AlertDialog.Builder alert;

		alert = new AlertDialog.Builder(this);

		// Back presses and taps outside cannot close the dialog, so the user must choose one of
		// its three buttons.
		alert.setCancelable(false);
		alert.setMessage("Dear user, your 5 stars rating will encourage us to better improve the product and provide you the most quality product.");
		alert.setTitle("Rate 5 stars before exit");
		alert.setPositiveButton("Exit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						rateDialog.dismiss();
						// Only this button leaves the screen, by finishing the activity, since
						// onBackPressed never calls super.
						finish();

					}
				});
		alert.setNegativeButton("Rate 5 star",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						rateDialog.dismiss();
						 // The market: scheme opens the store listing for this app's own package;
						 // where no app handles it, the catch block opens the store's web page.
						 String url =
						 "market://details?id="+getPackageName();
						 try {
						 Intent i1 = new Intent(Intent.ACTION_VIEW);
						 i1.setData(Uri.parse(url));
						 startActivity(i1);
						 } catch (Exception e) {
						 Intent i1 = new Intent(Intent.ACTION_VIEW);
						 i1.setData(Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
						 startActivity(i1);
						 }
						
					}
				});

		alert.setNeutralButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// Dismissing alone keeps the user on this screen.
				rateDialog.dismiss();

			}
		});

		rateDialog = alert.create();
		rateDialog.show();

	}

	@Override
	public void onBackPressed() {
		// Skipping super.onBackPressed stops back from finishing this activity, so the dialog
		// decides whether to exit.
		givemeAlert();

	}

}
