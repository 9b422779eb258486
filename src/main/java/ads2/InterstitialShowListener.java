package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.torvozo.studio.p30_time_warp.app.App;

/**
 * Both ending paths, dismissed and failed to show, drop the ad, resume the caller, clear the in-progress flag and start
 * the next load.
 */
public final class InterstitialShowListener extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialShowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        if (AdManager.dismissListener != null) AdManager.dismissListener.onDismiss();
        App.getInstance().adLoadingInProgress = false;
        AdManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        if (AdManager.dismissListener != null) AdManager.dismissListener.onDismiss();
        App.getInstance().adLoadingInProgress = false;
        AdManager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Stays true while the ad is on screen, until one of the ending paths resets it.
        App.getInstance().adLoadingInProgress = true;
    }
}
