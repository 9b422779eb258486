// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adclient;

import android.content.Context;

import adinternal.AdapterCreator;

public final class AdLoaderBuilderCreator {
    public final AdClientFactory clientFactory;
    public final Context context;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;

    public AdLoaderBuilderCreator(AdClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate(adUnitId);
    }
}
