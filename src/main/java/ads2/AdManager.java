/*
 * Holds at most one interstitial ad in static state and decides when to load and show it. loadAd()
 * starts a load unless the user is premium or a load is running, and replaces an ad it already
 * holds only by random chance. The load callback stores the ad and records its load time in shared
 * preferences. showAd() saves the caller's callback in dismissListener, then either shows the ad
 * with an InterstitialShowListener, which later resumes the caller and reloads, or resumes the
 * caller at once when the ad is missing, stale or rate-limited.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvozo.studio.p30_time_warp.app.App;

import config.EvilHeaderKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdManager {
    public static final AdManager INSTANCE = null;
    public static boolean loading = false;
    /**
     * One request object, reused for every load.
     */
    public static AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Replaced on each showAd() call and read by InterstitialShowListener when the ad ends, so a
     * later showAd() overrides an earlier caller's callback.
     */
    public static AdCompletionCallback dismissListener;

    /**
     * Null until a load succeeds; cleared when the ad is stale, after it is shown, or when it
     * fails to show.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Starts the first load, so an interstitial may be ready by the time the splash screen ends.
     */
    public static void initialize(Context context) {
        loadAd(context);
    }

    /**
     * True when an interstitial is held and can be shown.
     */
    public static boolean checkInterstitialAd() {
        return interstitialAd != null;
    }

    public static void loadAd(final Context context) {
        // smallDelayMs is read as a percentage: with a value of 25, Math.random() < 0.25 lets
        // about one call in four reload while an ad is already held.
        if (App.getInstance().getSharedPref().isPremium() ||
                loading ||
                (interstitialAd != null &&
                        !(Math.random() < EvilHeaderKt.smallDelayMs / 100.0F))) return;

        loading = true;
        // Detaches the held ad's callback before a new load, because onAdLoaded overwrites the ad.
        if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.i("InterstitialHelper", "onAdLoaded: ");
                        // The load time stored here drives showAd()'s one-hour staleness check.
                        App.getInstance().getSharedPref().preferences.edit()
                                .putLong("interstitial_ad_loaded", System.currentTimeMillis()).apply();
                        loading = false;
                        AdManager.interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("InterstitialHelper", "onAdFailedToLoad: " + loadAdError.getMessage());
                        // A failed load clears only the flag, so any ad held earlier stays usable.
                        loading = false;
                    }
                });
    }

    public static void showAd(Activity activity, AdCompletionCallback adCompletionCallback) {
        dismissListener = adCompletionCallback;
        // The stored load time defaults to now, so a missing timestamp gives a difference of 0 and
        // counts as fresh; an ad loaded 3,600,000 ms or more ago is stale.
        if (interstitialAd == null || (System.currentTimeMillis() - App.getInstance().getSharedPref()
                .preferences.getLong("interstitial_ad_loaded", System.currentTimeMillis()) >=
                60 * 60 * 1000 /*1h*/)) {
            // A missing or stale ad resumes the caller right away and starts a fresh load.
            interstitialAd = null;
            if (dismissListener != null) dismissListener.onDismiss();
            loadAd(activity);
        } else {
            // Shows only if both gaps exceed their limits and "vip" is false; timestamps default
            // to 0, so with no earlier display both gaps are huge and pass.
            if (System.currentTimeMillis() - App.getInstance().getSharedPref()
                    .preferences.getLong("interstitial_display", 0) > EvilHeaderKt.defaultTimeoutMs &&
                    (System.currentTimeMillis() - App.getInstance().getSharedPref()
                            .preferences.getLong("app_open_ad_display", 0)) > EvilHeaderKt.shortDelayMs &&
                    !activity.getSharedPreferences("preference_file_key",
                            Context.MODE_PRIVATE).getBoolean("vip", false)) {
                // Records the display time before showing, so the next call's gap check counts
                // from this one.
                App.getInstance().getSharedPref().preferences.edit()
                        .putLong("interstitial_display", System.currentTimeMillis()).apply();
                // The listener resumes the caller and starts the next load once the ad is
                // dismissed or fails to show.
                if (interstitialAd != null)
                    interstitialAd.setFullScreenContentCallback(new InterstitialShowListener(activity));
                interstitialAd.show(activity);
            } else {
                // When rate-limited, the held ad is kept and the caller continues without an ad.
                if (dismissListener == null) return;
                dismissListener.onDismiss();
            }
        }
    }
}
