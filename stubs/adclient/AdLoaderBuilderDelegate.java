// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
// It builds a loader that gets no ad: each load tells the ad listener "no fill".
package adclient;

import android.os.RemoteException;

import adinternal.NativeAdLoadedListenerWrapper;
import adinternal.NativeAdOptionsParcel;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MainThread;

public final class AdLoaderBuilderDelegate {
    public final String adUnitId;
    public NativeAdLoadedListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;
    public NativeAdOptionsParcel nativeAdOptions;

    public AdLoaderBuilderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        nativeAdOptions = options;
    }

    public AdLoaderService build() throws RemoteException {
        AdListenerWrapper listener = adListener;
        return request -> {
            if (listener != null) MainThread.post(() -> listener.listener.onAdFailedToLoad(LoadAdError.noFill()));
        };
    }
}
