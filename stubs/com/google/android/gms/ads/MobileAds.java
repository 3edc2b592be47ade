// Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in: initialisation ends at once, as there is no ad service to start. */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called synchronously here; the SDK calls back later, not inside initialize.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
