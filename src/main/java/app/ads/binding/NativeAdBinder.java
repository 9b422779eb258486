package app.ads.binding;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import alarm.NotificationRepository;

import app.ads.NativeAdExitHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.warptime.tiktokfilter.timewarpscan.R;

import remoteconfig.FirebaseRemoteConfig;

/**
 * Two of the home screen's callbacks. Made with the activity and the exit ad helper, it binds the
 * exit ad once it has loaded: the ad is kept in the helper and put into a native ad view of its
 * own, which the quit dialog shows. Made with Remote Config and the notification repository, it
 * ends the fetch-and-activate chain: the reminder's message is taken from Remote Config.
 */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener, OnCompleteListener<Boolean> {

    public final Activity activity;

    public final NativeAdExitHelper helper;

    public final FirebaseRemoteConfig remoteConfig;

    public final NotificationRepository notificationRepository;

    /**
     * In this form only onNativeAdLoaded may be called, since the Remote Config fields are null.
     */
    public NativeAdBinder(Activity activity, NativeAdExitHelper helper) {
        this.activity = activity;
        this.helper = helper;
        this.remoteConfig = null;
        this.notificationRepository = null;
    }

    /**
     * In this form only onComplete may be called, since the activity and helper are null.
     */
    public NativeAdBinder(FirebaseRemoteConfig remoteConfig, NotificationRepository notificationRepository) {
        this.activity = null;
        this.helper = null;
        this.remoteConfig = remoteConfig;
        this.notificationRepository = notificationRepository;
    }

    /**
     * Runs whether the fetch succeeded or not: without fetched values, the defaults from
     * res/xml/remote_config_defaults.xml serve.
     */
    @Override
    public void onComplete(Task<Boolean> task) {
        // The long is narrowed to int, so only values within the int range arrive unchanged. apply
        // writes in the background.
        notificationRepository.config.prefs.edit()
                .putInt("notificationContent", (int) remoteConfig.getLong("notificationContent")).apply();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad arriving after the screen is gone is released at once.
        if (activity.isDestroyed() || activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        // The held ad is destroyed before it is replaced, so only one exit ad is alive at a time.
        if (helper.nativeAd != null) helper.nativeAd.destroy();
        helper.nativeAd = nativeAd;
        // With no parent, the root's layout attributes are dropped, and the frame gives the view
        // default ones when it is added.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ads_template, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        // Called after the headline, body and button views are registered, so those views are tied
        // to this ad.
        adView.setNativeAd(nativeAd);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(adView);
        helper.nativeAdView = frame;
    }
}
