// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
// Stands in when a loader could not be built: a load only logs.
package adclient;

import adinternal.AdLogger;

public final class FallbackAdLoader implements AdLoaderService {
    public final FallbackAdLoaderStub stub;

    public FallbackAdLoader(FallbackAdLoaderStub stub) {
        this.stub = stub;
    }

    @Override
    public void loadAd(AdRequestData request) {
        AdLogger.error("This loader could not be built; no ad is requested.", null);
    }
}
