package app.ads.binding;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.NativeAdExitHelper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binds the home screen's exit ad once it has loaded: the ad is kept in the helper and put into a
 * native ad view of its own, which the quit dialog shows.
 */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;

    public final NativeAdExitHelper helper;

    public NativeAdBinder(Activity activity, NativeAdExitHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad arriving after the screen is gone is released at once.
        if (activity.isDestroyed() || activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        if (helper.nativeAd != null) helper.nativeAd.destroy();
        helper.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ads_template, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        adView.setNativeAd(nativeAd);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(adView);
        helper.nativeAdView = frame;
    }
}
