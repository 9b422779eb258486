// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adclient;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
