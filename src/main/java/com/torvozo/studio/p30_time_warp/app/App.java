/*
 * Starts the app process: publishes the application object as a static singleton, constructs an
 * AppOpenManager, then starts ad-client initialization once. Statics such as getInstance and
 * getAppContext work only after onCreate has stored the instance; before that they throw. Ad
 * initialization goes through a three-state check under the manager's lock (initializing,
 * initialized, neither), so a repeat call only queues or notifies the listener. The last step runs
 * on a background executor, a caller executor or the current thread, chosen by feature flags and a
 * settings key.
 */
package com.torvozo.studio.p30_time_warp.app;

import android.content.Context;
import android.os.RemoteException;

import prefs.SharedPrefs;

import com.torvozo.studio.p30_time_warp.ads.appopen.AppOpenManager;

import adsinternal.AdsLogger;
import adsinternal.AdsUtils;
import adsinternal.DefaultAdListener;
import adsinternal.FeatureFlags;
import adsinternal.ThreadPools;

import app.base2.BaseApplication;
import app.base2.StartupListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import adsclient.InitCallback;
import adsclient.InitTask;
import adsclient.InitTask2;
import adsclient.MobileAdsManager;
import adsclient.SettingsHolder;

public final class App extends BaseApplication {

    public boolean adLoadingInProgress;
    /**
     * Assigned in onCreate; read through getInstance, which throws
     * UninitializedPropertyAccessException until then.
     */
    public static App instance;
    public boolean appOpenAdEnabled = true;
    public SharedPrefs sharedPref;

    /**
     * Builds on getInstance, so it also throws if called before onCreate has run.
     */
    public static final Context getAppContext() {
        Context applicationContext = getInstance().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "instance().applicationContext");
        return applicationContext;
    }

    public static final App getInstance() {
        App app = instance;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            // Never reached: throwUninitializedPropertyAccessException throws, and this line
            // keeps the compiler satisfied that nothing is returned.
            throw null;
        }
        return app;
    }

    /**
     * Returns sharedPref, or throws UninitializedPropertyAccessException while it has not been
     * assigned.
     */
    public final SharedPrefs getSharedPref() {
        SharedPrefs sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come after super.onCreate and before initializeAds, which passes the static
        // instance as its context; in the other order it would pass null.
        instance = this;
        new AppOpenManager();
        initializeAds();
    }

    private void initializeAds() {
        MobileAdsManager mobileAds = MobileAdsManager.getInstance();

        StartupListener listener = StartupListener.INSTANCE;
        // Holding the manager's lock means concurrent callers see a single initialization: while
        // one is running, others only add their listener.
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                MobileAdsManager.getInstance().listeners.add(listener);
                return;
            }
            // When initialization has already finished, the listener is called at once with the
            // stored status and nothing is restarted.
            if (mobileAds.initialized) {
                listener.onInitializationComplete(mobileAds.getInitializationStatus());
                return;
            }
            mobileAds.initializing = true;
            MobileAdsManager.getInstance().listeners.add(listener);
            try {
                mobileAds.setAppContext(instance);
                mobileAds.service.initialize(new InitCallback(mobileAds));
                mobileAds.service.setAdListener(new DefaultAdListener());
                Objects.requireNonNull(mobileAds.requestConfig);
                Objects.requireNonNull(mobileAds.requestConfig);
            } catch (RemoteException e) {AdsLogger.error("MobileAdsSettingManager initialization failed", e);}
            AdsUtils.initAds(instance);
            // The background and caller executors both need the BG_INIT_KEY setting to be true,
            // plus their own flag. Otherwise initialization runs on the current thread, which is
            // the main thread when reached from onCreate, and still inside the lock.
            if ((Boolean) FeatureFlags.BG_INIT.get() && (Boolean) SettingsHolder.INSTANCE.settings.get(AdsUtils.BG_INIT_KEY)) {
                AdsLogger.info("Initializing on bg thread");
                ThreadPools.BG_EXECUTOR.execute(new InitTask(mobileAds, instance, listener));
                return;
            } else if ((Boolean) FeatureFlags.CALLER_INIT.get() && (Boolean) SettingsHolder.INSTANCE.settings.get(AdsUtils.BG_INIT_KEY)) {
                ThreadPools.CALLER_EXECUTOR.execute(new InitTask2(mobileAds, instance, listener));
                return;
            } else {
                AdsLogger.info("Initializing on calling thread");
                mobileAds.initializeOnCallingThread(instance, null, listener);
                return;
            }
        }
    }
}
