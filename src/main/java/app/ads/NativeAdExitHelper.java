package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torvozo.studio.p30_time_warp.app.App;

import prefs.SharedPrefs;

/**
 * Holds the exit ad: MainActivity loads it on resume (unless premium or already held) and the
 * quit dialog shows nativeAdView.
 */
public final class NativeAdExitHelper {

    /**
     * Read once when the helper is built, so the app instance must already exist.
     */
    public final SharedPrefs sharedPref = App.getInstance().getSharedPref();

    /**
     * NativeAdBinder destroys this ad before a newer one takes its place.
     */
    public NativeAd nativeAd;

    /** The ad's view, in a frame of its own; null until an ad has loaded. */
    public FrameLayout nativeAdView;
}
