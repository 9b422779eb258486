package ads2;

import android.app.Activity;

import androidx.fragment.app.u_2;

import com.torvozo.studio.p30_time_warp.app.App;

import m6.a_2;

/**
 * Both ending paths, d and f, drop the ad, resume the caller, clear the in-progress flag and start
 * the next load.
 */
public final class InterstitialShowListener extends u_2 {
    public final Activity activity;

    public InterstitialShowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        AdManager.interstitialAd = null;
        if (AdManager.dismissListener != null) AdManager.dismissListener.onDismiss();
        App.getInstance().adLoadingInProgress = false;
        AdManager.loadAd(activity);
    }

    @Override
    public void f(a_2 adError) {
        AdManager.interstitialAd = null;
        if (AdManager.dismissListener != null) AdManager.dismissListener.onDismiss();
        App.getInstance().adLoadingInProgress = false;
        AdManager.loadAd(activity);
    }

    @Override
    public void h() {
        // Stays true while the ad is on screen, until d or f resets it.
        App.getInstance().adLoadingInProgress = true;
    }
}
