// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined MobileAds.initialize names it: only the members called.
// Runs the start-up where it is run: App hands it to ThreadPools.CALLER_EXECUTOR, the calling thread.
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitTask2 implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public InitTask2(MobileAdsManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context, null, listener);
    }
}
