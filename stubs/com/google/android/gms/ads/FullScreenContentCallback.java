// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.FullScreenContentCallback: the
// callbacks of a shown interstitial, app-open or rewarded ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
