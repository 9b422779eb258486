// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.AdSize: only the members the app
// calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
