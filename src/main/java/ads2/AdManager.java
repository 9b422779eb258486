package ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvozo.studio.p30_time_warp.app.App;

import config.EvilHeaderKt;

import m6.e_2;
import m6.j_2;

import prefs.PrefsExtKt;

/**
 * Holds a single interstitial ad and its load state in static fields shared by the whole process.
 */
public final class AdManager {
    public static final AdManager INSTANCE = null;
    public static boolean loading = false;
    public static e_2 adRequest = new e_2(new e_2.a_2());

    public static AdCompletionCallback dismissListener;

    public static w6.a_2 interstitialAd;

    /**
     * Skips loading for premium users or while a load is in flight. When an ad is already held, it
     * is replaced only at random, with a chance of smallDelayMs percent; for example, 25 gives a
     * 0.25 chance.
     */
    public static void loadAd(final Context context) {
        if (App.getInstance().getSharedPref().isPremium() ||
                loading ||
                (interstitialAd != null &&
                        !(Math.random() < EvilHeaderKt.smallDelayMs / 100.0F))) return;

        loading = true;
        if (interstitialAd != null) interstitialAd.b(null);
        w6.a_2.a(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new d7.b_2() {
                    @Override
                    public void g(Object interstitialAd) {
                        w6.a_2 ad = (w6.a_2) interstitialAd;
                        Log.i("InterstitialHelper", "onAdLoaded: ");
                        PrefsExtKt.putLong(App.getInstance().getSharedPref().sharedPref,
                                "interstitial_ad_loaded", System.currentTimeMillis());
                        // Cleared in both callbacks so a finished or failed load never blocks
                        // later calls to loadAd.
                        loading = false;
                        AdManager.interstitialAd = ad;
                    }

                    @Override
                    public void e(j_2 loadAdError) {
                        Log.i("InterstitialHelper", "onAdFailedToLoad: " + loadAdError.e);
                        loading = false;
                    }
                });
    }

    public static void showAd(Activity activity, AdCompletionCallback adCompletionCallback) {
        // Stored before any branch, so the caller resumes whether the ad is shown, skipped or
        // dropped.
        dismissListener = adCompletionCallback;
        // With no ad, or one loaded an hour or more ago, the ad is dropped, the caller resumes at
        // once and a new load starts. A missing load time reads as now, which gives an age of
        // zero.
        if (interstitialAd == null || (System.currentTimeMillis() - App.getInstance().getSharedPref()
                .sharedPref.getLong("interstitial_ad_loaded", System.currentTimeMillis()) >=
                60 * 60 * 1000 /*1h*/)) {
            interstitialAd = null;
            if (dismissListener != null) dismissListener.onDismiss();
            loadAd(activity);
        } else {
            // Shows only when enough time has passed since the last interstitial and the last
            // app-open ad, and the user is not marked vip. Otherwise the caller resumes
            // immediately.
            if (System.currentTimeMillis() - App.getInstance().getSharedPref()
                    .sharedPref.getLong("interstitial_display", 0) > EvilHeaderKt.defaultTimeoutMs &&
                    (System.currentTimeMillis() - App.getInstance().getSharedPref()
                            .sharedPref.getLong("app_open_ad_display", 0)) > EvilHeaderKt.shortDelayMs &&
                    !activity.getSharedPreferences("preference_file_key",
                            Context.MODE_PRIVATE).getBoolean("vip", false)) {
                // Recorded before showing, so the spacing check counts from this display.
                PrefsExtKt.putLong(App.getInstance().getSharedPref().sharedPref,
                        "interstitial_display", System.currentTimeMillis());
                if (interstitialAd != null)
                    interstitialAd.b(new InterstitialShowListener(activity));
                interstitialAd.d(activity);
            } else {
                if (dismissListener == null) return;
                dismissListener.onDismiss();
            }
        }
    }
}
