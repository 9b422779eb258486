// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined MobileAds.initialize names it: only the members called.
// The stored SDK settings: none is set here.
package adsclient;

import java.util.HashMap;
import java.util.Map;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public final Map<Object, Object> settings = new HashMap<>();
}
