// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.LoadAdError. Every load here
// ends with noFill(): there is no ad server.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every ad load reports in this build. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
