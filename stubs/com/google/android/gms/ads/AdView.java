// Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in: a banner view that keeps its unit id, size and request and stays empty, so it
 * measures 0 and takes no room; with no ad service its load never ends.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Only stores the request; the SDK's loadAd fetches an ad and reports to its listener.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoading() {
        return request != null;
    }
}
