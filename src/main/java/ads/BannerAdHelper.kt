/*
 * Adds an ad banner to a given container unless the user has premium, and loads it. The banner
 * size is worked out from the container width and the screen height. The nested listener shows the
 * container when an ad loads and hides it when loading fails.
 */
package ads

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.torvozo.studio.p30_time_warp.app.App
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdHelper(private val context: Context) {

    /**
     * Read once, when the helper is built; the premium flag itself is checked on every showBanner
     * call.
     */
    private val settings = App.getInstance().sharedPref
    /**
     * Holds the last AdView created. Each call makes a new one and adds it to the group, so
     * calling twice adds two banners.
     */
    private var banner: AdView? = null
    private lateinit var adSize: AdSize

    fun showBanner(group: ViewGroup) {
        if (settings.isPremium()) return
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // A ViewGroup reports width 0 until it has been laid out.
        var adWidthPixels = group.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, e.g. 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()

        // Anchored adaptive size: the height follows the width, capped at 15% of the screen height (at most 90dp) and at least 50dp.
        val resources = (context.applicationContext ?: context).resources
        val displayMetrics = resources?.displayMetrics
        // Screen height in dp, or -1 when there are no resources or metrics, which selects
        // AdSize.INVALID below.
        val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        adSize = if (screenHeight == -1) {
            AdSize.INVALID
        } else {
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // Example: a width of 411 dp falls to the last branch, giving round(411 / 320 * 50) =
            // 64. On an 800 dp screen, 15% is 120, so maxHeight is 90. That gives AdSize(411, 64).
            val widthHeight = when {
                adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                adWidth > 632 -> 81
                adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                adWidth > 432 -> 68
                else -> Math.round(adWidth / 320.0f * 50.0f)
            }
            AdSize(adWidth, Math.max(Math.min(widthHeight, maxHeight), 50))
        }
        // The listener and the attachment to the group are set before loadAd, so the first
        // callback can already switch the group's visibility.
        banner = AdView(context).apply {
            setAdListener(BannerAdListener(group))
            group.addView(this)
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            setAdSize(adSize)
        }

        val adRequest = AdRequest.Builder().build()

        banner?.run {
            loadAd(adRequest)
        }
    }

    /**
     * Only onAdLoaded and onAdFailedToLoad act. Both change the visibility of the whole container,
     * not just the banner.
     */
    class BannerAdListener(private val group: ViewGroup) : AdListener() {
        override fun onAdLoaded() {
            group.visibility = View.VISIBLE
            Log.d("fdfsdf", "onAdLoaded: VISIBLE")
        }

        override fun onAdClosed() {
        }

        override fun onAdOpened() {
        }

        override fun onAdClicked() {
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            group.visibility = View.GONE
            Log.d("fdfsdf", "onAdFailedToLoad: GONE")
        }
    }
}
