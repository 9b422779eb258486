package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import nativeads.NativeAdCallback
import prefs.SharedPrefs

/**
 * Loads a native ad into a screen's ad frame, in one of NativeAdPopulator's templates (0 small,
 * 1 normal, 2 media, anything else the default). Premium users get no ad: the frame and its no-ads
 * placeholder are hidden. Holds the last ad shown, released when a new one replaces it.
 */
class NativeAdHelper(val sharedPref: SharedPrefs) {

    var nativeAd: NativeAd? = null

    /**
     * The default style 3 selects the populator's default template. noAdsView is optional, and
     * only its visibility is changed.
     */
    fun loadAds(activity: Activity, layoutAds: ViewGroup, templateStyle: Int = 3, noAdsView: View? = null) {
        // Checked on every call, so a user who has become premium has the frame hidden at the next
        // load.
        if (sharedPref.isPremium()) {
            layoutAds.visibility = View.GONE
            noAdsView?.visibility = View.GONE
            return
        }
        val callback = object : NativeAdCallback {
            override fun onNativeAdLoaded(view: NativeAdView) {
                // The placeholder gives way to the ad.
                noAdsView?.visibility = View.GONE
                // Clears any earlier ad view, so a reload replaces the old ad instead of stacking
                // a second one.
                layoutAds.removeAllViews()
                layoutAds.addView(view)
                layoutAds.visibility = View.VISIBLE
            }

            override fun onNativeAdFailed() {
                // No empty ad space stays on screen; the placeholder, if any, stays as it is.
                layoutAds.visibility = View.GONE
            }
        }
        // A new loader is built on every call. The populator is given this helper, so it can hold
        // the loaded ad.
        AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd(NativeAdPopulator(activity, this, templateStyle, callback))
            .withAdListener(object : AdListener() {
                // A load error takes the same path as a failure reported by the populator.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    callback.onNativeAdFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    // The names the screens call it by.

    fun showNativeAd(activity: Activity, layoutAds: ViewGroup, templateStyle: Int, noAdsView: View?) =
        loadAds(activity, layoutAds, templateStyle, noAdsView)

    fun showAd(activity: Activity, layoutAds: ViewGroup, templateStyle: Int) = loadAds(activity, layoutAds, templateStyle)

    fun loadNativeAd(activity: Activity, layoutAds: ViewGroup, templateStyle: Int) = loadAds(activity, layoutAds, templateStyle)

    /**
     * No template is passed, so the default one is used.
     */
    fun showBanner(activity: Activity, layoutAds: ViewGroup, noAdsView: View? = null) =
        loadAds(activity, layoutAds, noAdsView = noAdsView)

    fun show(activity: Activity, layoutAds: ViewGroup) = loadAds(activity, layoutAds)
}
