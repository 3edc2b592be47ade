// Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads.
package com.google.android.gms.ads.initialization;

/** Stand-in: the outcome of MobileAds.initialize; it holds nothing. */
public interface InitializationStatus {
}
