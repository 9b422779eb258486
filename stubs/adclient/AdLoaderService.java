// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
// The SDK's loader service, which a built or fallback loader stands behind.
package adclient;

import android.os.RemoteException;

public interface AdLoaderService {
    void loadAd(AdRequestData request) throws RemoteException;
}
