// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
// The SDK's stored flag values: background loading is off.
package adclient;

import adinternal.AdFlags;
import adinternal.Flag;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<Flag, Object> flagValues = new HashMap<>();

    private FlagRegistry() {
        flagValues.put(AdFlags.LOAD_IN_BACKGROUND, false);
    }
}
