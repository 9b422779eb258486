// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adinternal;

import android.content.Context;

public final class AdFlags {
    public static final Flag LOAD_IN_BACKGROUND = new Flag(false);

    /** Loads the SDK's flag values: there are none to load here. */
    public static void initialize(Context context) {
    }
}
