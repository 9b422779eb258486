package com.torvozo.studio.p30_time_warp.ads.native_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * A native ad template view for list rows: it holds the plain native ad layout and fills its
 * headline, body and call to action from the ad it is given.
 */
public class AdModNativeTemplate extends FrameLayout {

    private final NativeAdView adView;

    public AdModNativeTemplate(Context context) {
        this(context, null);
    }

    public AdModNativeTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot false and added below, so this frame holds it
        // as its own child.
        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ads_template, this, false);
        // setNativeAd casts these three asset views to TextView, so native_ads_template must
        // define them as TextViews or the casts throw.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        addView(adView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The ad is attached last, after its texts are in place. A null body or call to action
        // shows as empty text.
        adView.setNativeAd(nativeAd);
    }
}
