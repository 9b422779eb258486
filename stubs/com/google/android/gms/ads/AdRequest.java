// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.AdRequest (play-services-ads
// is not served by Maven Central): only the members the app calls. It carries nothing: ads load nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
