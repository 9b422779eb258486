// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adloader;

import android.os.RemoteException;

import adclient.AdRequestData;
import adinternal.AdLogger;

public final class BackgroundAdLoadTask implements Runnable {
    public final AdLoader adLoader;
    public final AdRequestData request;

    public BackgroundAdLoadTask(AdLoader adLoader, AdRequestData request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.delegate.loadAd(adLoader.parcelFactory.create(adLoader.context, request));
        } catch (RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
