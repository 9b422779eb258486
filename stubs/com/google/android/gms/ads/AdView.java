// A stand-in for the Google Mobile Ads SDK view com.google.android.gms.ads.AdView (a banner): only the members
// the app calls. It stays empty: a load tells the ad listener "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        // Always no fill; the SDK's banner fetches an ad.
        if (adListener != null) MainThread.post(() -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
