// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.AdLoadCallback: the outcome of a
// full-screen ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
