/*
 * Turns a loaded native ad into a filled-in NativeAdView and passes that view to the supplied
 * callback. When the ad arrives, it first checks that the activity is still usable. It then swaps
 * the ad into the shared NativeAdHelper, inflates one of four layouts chosen by templateStyle, and
 * registers each asset view. Finally it fills or hides each asset and binds the ad to the view.
 * The helper holds the single live ad, so every new load releases the previous one.
 */
package app.ads

import nativeads.NativeAdCallback
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.warptime.tiktokfilter.timewarpscan.R

/**
 * templateStyle picks the layout: 0 is small, 1 is normal, 2 is media, and any other value uses
 * the full template.
 */
class NativeAdPopulator(
    val activity: Activity,
    val owner: NativeAdHelper,
    val templateStyle: Int,
    val nativeAdListener: NativeAdCallback
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // If the activity is going away, the ad is released and the callback is never called, so
        // no view is built for a dead window.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
        } else {
            // Only one ad is kept per helper, so the old ad is destroyed before the new one
            // replaces it.
            if (owner.nativeAd != null) {
                owner.nativeAd?.destroy()
            }
            owner.nativeAd = nativeAd

            // Inflating with a null parent leaves attaching the view to the callback's receiver.
            val adView: NativeAdView = when (templateStyle) {
                0 -> activity.layoutInflater.inflate(
                    R.layout.native_ads_template_small,
                    null
                ) as NativeAdView

                1 -> activity.layoutInflater.inflate(
                    R.layout.native_ads_template_normal,
                    null
                ) as NativeAdView

                2 -> activity.layoutInflater.inflate(
                    R.layout.native_ads_template_media,
                    null
                ) as NativeAdView

                else -> activity.layoutInflater.inflate(
                    R.layout.native_ads_template,
                    null
                ) as NativeAdView
            }

            // The asset views must be registered on the NativeAdView before setNativeAd runs, so
            // the SDK knows which view shows which asset.
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = nativeAd.headline

            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                adView.mediaView?.setMediaContent(mediaContent)
            }

            // A missing body or call-to-action uses INVISIBLE, which keeps its space in the
            // layout, while a missing icon below uses GONE, which removes it.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                // For styles 0, 1 and 2 the text is still set, but visibility stays whatever the
                // layout declares. For example, style 1 with a price gets the price text without
                // being forced VISIBLE; only the full template forces it shown.
                if (templateStyle != 1 && templateStyle != 0 && templateStyle != 2) {
                    adView.priceView?.visibility = View.VISIBLE
                }
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                if (templateStyle != 1 && templateStyle != 0 && templateStyle != 2) {
                    adView.storeView?.visibility = View.VISIBLE
                }
                (adView.storeView as TextView).text = nativeAd.store
            }

            // A present rating only sets the bar's value, and its visibility is left as inflated.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                if (templateStyle != 1 && templateStyle != 0 && templateStyle != 2) {
                    adView.advertiserView?.visibility = View.VISIBLE
                }
                (adView.advertiserView as TextView).text = nativeAd.advertiser
            }

            // The ad is bound only after every asset is filled, and only then is the finished view
            // handed to the listener.
            adView.setNativeAd(nativeAd)
            nativeAdListener.onNativeAdLoaded(adView)
        }
    }
}
