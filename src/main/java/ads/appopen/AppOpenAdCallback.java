package ads.appopen;

import android.content.SharedPreferences;

import androidx.fragment.app.AdContentCallback;

import com.torvozo.studio.p30_time_warp.ads.appopen.AppOpenManager;

import checks.Intrinsics;

import app.util2.LazyFactory;

/**
 * Records when an app open ad was shown and fetches a new ad once the current one is dismissed.
 */
public final class AppOpenAdCallback extends AdContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdShowed() {
        SharedPreferences sharedPref = appOpenManager.prefs.sharedPref;
        Intrinsics.checkNotNullExpressionValue(sharedPref, "sharedPref");
        // The display time is stored in epoch milliseconds under "app_open_ad_display".
        LazyFactory.putLong(sharedPref, "app_open_ad_display", System.currentTimeMillis());
        appOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        // The shown ad is dropped before fetchAd runs, so the next fetch starts from an empty
        // slot.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }
}
