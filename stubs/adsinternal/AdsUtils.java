// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined MobileAds.initialize names it: only the members called.
package adsinternal;

import android.content.Context;

public final class AdsUtils {
    /** The setting that asks for start-up off the calling thread. */
    public static final String BG_INIT_KEY = "gads:init:init_on_bg_thread";

    /** Loads the SDK's flag values: there are none to load here. */
    public static void initAds(Context context) {
    }
}
