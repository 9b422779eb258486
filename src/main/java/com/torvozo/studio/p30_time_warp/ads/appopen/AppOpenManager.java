package com.torvozo.studio.p30_time_warp.ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.appopen.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torvozo.studio.p30_time_warp.app.App;

import prefs.SharedPrefs;

/**
 * Holds one app-open ad and shows it when an activity of the app comes to the front, unless the
 * user is premium, another app-open ad is on screen or the app has turned them off
 * (App.appOpenAdEnabled). Made once, in App.onCreate; it starts the first load itself.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public final SharedPrefs prefs;
    public AppOpenAd appOpenAd;
    /**
     * While this is true, onActivityStarted shows nothing. This class never sets it.
     */
    public boolean isShowingAd;

    public AppOpenManager() {
        App app = App.getInstance();
        prefs = app.getSharedPref();
        // Registering before the first load means every activity start after construction is seen,
        // even before an ad is ready.
        app.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    /**
     * Loads an ad unless one is held or the user is premium.
     */
    public void fetchAd() {
        // At most one ad is held: a load is skipped while appOpenAd is set. Premium users never
        // start a load.
        if (appOpenAd != null || prefs.isPremium()) return;
        AppOpenAd.load(App.getInstance(), "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad is kept for the next activity start. A failed load leaves
                        // appOpenAd null, and nothing here retries.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Premium is checked again at show time, so an ad loaded before a purchase is not shown.
        if (isShowingAd || appOpenAd == null || !App.getInstance().appOpenAdEnabled || prefs.isPremium()) return;
        // The content callback is set before show, so it receives the ad's full-screen events from
        // the start.
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
