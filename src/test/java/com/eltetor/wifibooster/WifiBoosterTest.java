/*
 * Tests drive StartActivity and MainActivity under Robolectric, checking the launch entry, the
 * move to the boost screen, each button of the rating dialog, the ad placeholders, the timed
 * loading dialog and the wifi boost sequence. Most tests build an activity, act on it, then run
 * work queued on the main looper through click or idleWhile. Work done by background threads with
 * real sleeps is awaited by polling in real time, so several tests take seconds.
 */
package com.eltetor.wifibooster;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiBoosterTest {
	/**
	 * The rate button is expected to open MARKET; WEB is what it opens when no activity resolves
	 * the market URI.
	 */
	static final String MARKET = "market://details?id=com.eltetor.wifibooster";
	static final String WEB = "https://play.google.com/store/apps/details?id=com.eltetor.wifibooster";

	@Test
	public void launcherOpensStartScreenWithLoadedBanner() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		assertSame(start.findViewById(R.id.root), start.mAdView.getParent());
		// The text is "Ad" only after the task posted by AdView.loadAd has run on the main looper.
		assertEquals("Ad", start.mAdView.getText().toString());
	}

	@Test
	public void startButtonOpensBoostScreen() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.findViewById(R.id.startbt).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksForRatingAndRateOpensMarket() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.onBackPressed();
		AlertDialog rate = (AlertDialog) start.rateDialog;
		assertTrue(rate.isShowing());
		assertEquals("Rate 5 stars before exit", shadowOf(rate).getTitle().toString());
		// Not cancelable, so the user must leave through one of its three buttons.
		assertFalse(shadowOf(rate).isCancelable());
		// The negative button rates: it dismisses the dialog and starts a view intent without
		// finishing the start screen.
		click(rate, BUTTON_NEGATIVE);
		assertFalse(rate.isShowing());
		assertEquals(Uri.parse(MARKET), shadowOf(start).getNextStartedActivity().getData());
		assertFalse(start.isFinishing());
	}

	@Test
	public void rateFallsBackToWebPageWhereNoAppHandlesMarket() {
		Application app = RuntimeEnvironment.getApplication();
		// With activity checking on, starting an intent that nothing resolves throws; only the WEB
		// intent gets a resolver here, so the market attempt fails and the web page must follow.
		shadowOf(app).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.onBackPressed();
		click(start.rateDialog, BUTTON_NEGATIVE);
		assertEquals(Uri.parse(WEB), shadowOf(start).getNextStartedActivity().getData());
	}

	@Test
	public void noKeepsStartScreenAndExitFinishesIt() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.onBackPressed();
		Dialog no = start.rateDialog;
		click(no, BUTTON_NEUTRAL);
		assertFalse(no.isShowing());
		assertFalse(start.isFinishing());
		start.onBackPressed();
		// Read again after the second back press, since the field may hold a new dialog.
		Dialog exit = start.rateDialog;
		// The positive button exits: it finishes the activity and starts nothing.
		click(exit, BUTTON_POSITIVE);
		assertFalse(exit.isShowing());
		assertTrue(start.isFinishing());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void boostScreenShowsBannerLoadingDialogAndInterstitial() throws Exception {
		// Taken before setup, so the 5000 ms check below spans the loading dialog's whole life.
		long opened = System.currentTimeMillis();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertSame(main.findViewById(R.id.root), main.mAdView.getParent());
		assertEquals("Ad", main.mAdView.getText().toString());
		// The interstitial placeholder is a plain Dialog shown after the loading ProgressDialog,
		// so it is the latest one.
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		assertFalse(interstitial instanceof ProgressDialog);
		assertEquals("Please Wait", shadowOf(main.progress).getTitle().toString());
		assertEquals("Loading...", shadowOf(main.progress).getMessage().toString());
		idleWhileShowing(main.progress, () -> {});
		assertTrue(System.currentTimeMillis() - opened >= 5000);
	}

	@Test
	public void rotatingBoostScreenDismissesTheOldScreensDialogs() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ProgressDialog loading = controller.get().progress;
		// Recreating destroys the old instance; its loading dialog must then no longer show, while
		// the new instance gets its own.
		controller.recreate();
		assertFalse(loading.isShowing());
		MainActivity main = controller.get();
		idleWhileShowing(main.progress, () -> {});
		main.findViewById(R.id.boostbutton).performClick();
		ProgressDialog bar = main.barProgressDialog;
		controller.recreate();
		assertFalse(bar.isShowing());
		// A boost started before rotation must still toast afterwards, so this waits for any toast
		// at all.
		idleWhile(() -> ShadowToast.getTextOfLatestToast() == null, () -> {});
		assertEquals("Wifi is Boosted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noInterstitialOnceBoostScreenPausedBeforeItLoads() {
		// Paused before the looper ran, so the posted interstitial load arrives after pause and no
		// ad dialog may appear.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().pause().get();
		shadowOf(getMainLooper()).idle();
		assertSame(main.progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void boostTurnsWifiOffThenOnAndToasts() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		WifiManager wifi = (WifiManager) main.getSystemService(MainActivity.WIFI_SERVICE);
		main.findViewById(R.id.boostbutton).performClick();
		ProgressDialog bar = main.barProgressDialog;
		assertEquals("System Wifi Boosting.....", shadowOf(bar).getTitle().toString());
		// Insertion order is kept and repeats dropped, so each bar message counts once however
		// many polls see it, and "Wifi off" lands between the messages it was seen between.
		Set<String> seen = new LinkedHashSet<String>();
		idleWhileShowing(bar, () -> {
			seen.add(shadowOf(bar).getMessage().toString());
			if (!wifi.isWifiEnabled()) {
				seen.add("Wifi off");
			}
		});
		// The expected order shows wifi is off after "Accesing Wifi" and before "Boosting Wifi".
		assertEquals("[Preparing....., Accesing Wifi, Wifi off, Boosting Wifi, Wifi Boosted]", seen.toString());
		assertTrue(wifi.isWifiEnabled());
		assertEquals("Wifi is Boosted", ShadowToast.getTextOfLatestToast());
	}

	private static void click(Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		// Runs what the click posted, such as the dismissal and any activity start.
		shadowOf(getMainLooper()).idle();
	}

	/** Idles the main looper until the dialog is gone, and fails if it is still showing. */
	private static void idleWhileShowing(Dialog dialog, Runnable eachStep) throws InterruptedException {
		idleWhile(dialog::isShowing, eachStep);
		// Fails when the 20 s limit ran out with the dialog still up.
		assertFalse(dialog.isShowing());
	}

	/** Idles the main looper in short steps while the background threads sleep, 20 s at most. */
	private static void idleWhile(BooleanSupplier busy, Runnable eachStep) throws InterruptedException {
		// Stops when busy turns false or 20000 ms pass; a 5 s loading dialog ends after about 100
		// steps of 50 ms.
		for (long end = System.currentTimeMillis() + 20000; busy.getAsBoolean() && System.currentTimeMillis() < end;) {
			// Real sleep lets background threads advance; idling then runs what they posted to the
			// main looper.
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
			eachStep.run();
		}
	}
}
