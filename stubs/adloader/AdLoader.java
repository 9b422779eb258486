// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adloader;

import android.content.Context;

import adclient.AdLoaderService;
import adclient.AdRequestParcelFactory;

public final class AdLoader {
    public final Context context;
    public final AdLoaderService delegate;
    public final AdRequestParcelFactory parcelFactory;

    public AdLoader(Context context, AdLoaderService delegate, AdRequestParcelFactory parcelFactory) {
        this.context = context;
        this.delegate = delegate;
        this.parcelFactory = parcelFactory;
    }
}
