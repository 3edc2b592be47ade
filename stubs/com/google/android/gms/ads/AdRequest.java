// Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads.
package com.google.android.gms.ads;

/** Stand-in: a request for an ad; it carries nothing, as no ad service answers it. */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            // The device id is dropped; the SDK builder records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
