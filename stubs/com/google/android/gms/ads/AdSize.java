// Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: a banner size; only its width in dp is kept, the height being the ad service's. */
public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * The context is ignored; the SDK uses it to work out the height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
