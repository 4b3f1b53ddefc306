// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: not the real SDK.
package com.google.android.gms.ads;

/** A banner's size; SMART_BANNER spans the screen's width. */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
