// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined MobileAds.initialize names it: only the members called.
// It is the SDK's settings manager: start-up finds no adapters and no server, and tells every queued
// listener that it is done.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsinternal.DefaultAdListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Service service = new Service();
    public final Object requestConfig = new Object();
    public Context appContext;

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public InitializationStatus getInitializationStatus() {
        return Collections::emptyMap;
    }

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public void initializeOnCallingThread(Context context, String appId, OnInitializationCompleteListener listener) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener each : waiting) {
            each.onInitializationComplete(getInitializationStatus());
        }
    }

    /** The SDK's remote service: there is none here, so it takes the calls and does nothing. */
    public static final class Service {
        public void initialize(InitCallback callback) throws RemoteException {
        }

        public void setAdListener(DefaultAdListener listener) throws RemoteException {
        }
    }
}
