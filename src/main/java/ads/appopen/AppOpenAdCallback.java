/*
 * Reacts to an app-open ad's full-screen lifecycle by updating the shared AppOpenManager: showing
 * records a timestamp and sets the showing flag, while dismissing clears the held ad and the flag,
 * then requests a new ad.
 */
package ads.appopen;

import android.content.SharedPreferences;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.torvozo.studio.p30_time_warp.ads.appopen.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SharedPreferences sharedPref = appOpenManager.prefs.preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPref, "sharedPref");
        // Stores the show time in milliseconds under app_open_ad_display; apply writes it
        // asynchronously.
        sharedPref.edit().putLong("app_open_ad_display", System.currentTimeMillis()).apply();
        appOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }
}
