/*
 * Runs the app's home screen. It inflates and checks the home layout into a binding and wires
 * click handlers. On initialization it sets up remote config defaults and a fetch, shows native
 * ads or hides them for premium users, fills the trend list, schedules an alarm when due and opens
 * a VIP reminder after a day. The public helper fields must be assigned before onInitialize or
 * onResume runs, since each access throws when its field is null. SharedPrefs supplies the premium
 * flag, which decides at init and on every resume whether the two ad frames are hidden. onResume
 * also starts loading an exit native ad whenever the user is not premium and no ad is held yet.
 */
package com.torvozo.studio.p30_time_warp.feature.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adclient.AdClientFactory;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderCreator;
import adclient.AdLoaderBuilderDelegate;
import adclient.AdRequestConfig;
import adclient.AdRequestData;
import adclient.AdRequestParcelFactory;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderStub;
import adclient.FlagRegistry;
import adclient.MobileAdsHolder;
import adinternal.AdExecutors;
import adinternal.AdFeatureFlags;
import adinternal.AdFlags;
import adinternal.AdLogger;
import adinternal.AdapterCreator;
import adinternal.Flag;
import adinternal.NativeAdLoadedListenerWrapper;
import adinternal.NativeAdOptionsParcel;
import adloader.AdLoader;
import adloader.BackgroundAdLoadTask;
import app.ads.NativeAdExitHelper;
import app.ads.NativeAdHelper;
import app.ads.NativeAdLoadListener;
import app.audio.ui.ClickDispatcher;
import app.base.BaseActivity;
import app.base.DefaultViewModel;
import app.base.QuitDialogFragment;
import app.binding.ScrollHomeBinding;
import callbacks.SuccessCallback;
import configinternal.ConfigContainer;
import configinternal.FetchIfExpiredContinuation;
import continuations.DefaultsSuccessCallback;
import app.ui.controls.ActionClickListener2;
import app.ui.controls.SwitchClickListener;
import firebase.FirebaseApp;
import app.listeners.ActionClickListener;
import app.listeners.ShareClickListener;
import model.ScanSettings;
import app.ads.binding.IndexedPhotoObserver;
import app.ads.binding.NativeAdBinder;
import prefs.SharedPrefs;
import remoteconfig.FirebaseRemoteConfig;
import remoteconfig.FirebaseRemoteConfigSettings;
import remoteconfig.RemoteConfigFetchTask;
import remoteconfig.RemoteConfigRegistrar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.tasks.Tasks;
import app.trend.TrendAdapter;
import androidx.viewbinding.ViewBindings;

import alarm.AlarmScheduler;
import alarm.NotificationConfig;
import alarm.NotificationRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.trend.TrendDetailActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class MainActivity extends BaseActivity<ScrollHomeBinding> {
    /**
     * Public helper fields start null and must be set from outside; every read in this class
     * checks for null and throws UninitializedPropertyAccessException naming the field.
     */
    public SharedPrefs sharedPref;
    public NotificationRepository notificationRepository;
    public AlarmScheduler notificationSetter;
    public NativeAdHelper nativeAdHelper;
    public NativeAdExitHelper nativeAdExitHelper;

    /**
     * Looks up the Kotlin class object for DefaultViewModel; the result is discarded.
     */
    public MainActivity() {
        Reflection.getOrCreateKotlinClass(DefaultViewModel.class);
    }

    @Override
    public ScrollHomeBinding createBinding() {
        // Inflated without a parent; the root must be a ScrollView or the cast at the return
        // throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // Each lookup first stores its ID in id, so when a view is absent the break leaves id
        // holding that view's ID. For example, if btn_rate is absent, the message below names
        // btn_rate.
        missingView: {
            id = R.id.btn_camera;
            LinearLayout btnCamera = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnCamera == null) {
                break missingView;
            }
            id = R.id.btn_gallery;
            RelativeLayout btnGallery = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnGallery == null) {
                break missingView;
            }
            id = R.id.btn_privacy;
            RelativeLayout btnPrivacy = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnPrivacy == null) {
                break missingView;
            }
            id = R.id.btn_rate;
            RelativeLayout btnRate = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnRate == null) {
                break missingView;
            }
            id = R.id.btn_setting;
            FrameLayout btnSetting = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (btnSetting == null) {
                break missingView;
            }
            id = R.id.btn_share;
            RelativeLayout btnShare = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (btnShare == null) {
                break missingView;
            }
            id = R.id.btn_vip;
            FrameLayout btnVip = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (btnVip == null) {
                break missingView;
            }
            id = R.id.img_camera;
            ImageView imgCamera = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgCamera == null) {
                break missingView;
            }
            id = R.id.img_privacy;
            ImageView imgPrivacy = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgPrivacy == null) {
                break missingView;
            }
            id = R.id.img_rate;
            ImageView imgRate = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgRate == null) {
                break missingView;
            }
            id = R.id.img_share;
            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgShare == null) {
                break missingView;
            }
            id = R.id.img_studio;
            ImageView imgStudio = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgStudio == null) {
                break missingView;
            }
            id = R.id.img_vip;
            ImageView imgVip = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgVip == null) {
                break missingView;
            }
            id = R.id.layout_ads;
            FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutAds == null) {
                break missingView;
            }
            id = R.id.layout_no_ads;
            FrameLayout layoutNoAds = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutNoAds == null) {
                break missingView;
            }
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missingView;
            }
            id = R.id.rv_treding;
            RecyclerView rvTreding = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvTreding == null) {
                break missingView;
            }
            id = R.id.tev_camera;
            TextView tevCamera = (TextView) ViewBindings.findChildViewById(view, id);
            if (tevCamera == null) {
                break missingView;
            }
            id = R.id.tev_studio;
            TextView tevStudio = (TextView) ViewBindings.findChildViewById(view, id);
            if (tevStudio == null) {
                break missingView;
            }
            // Reached only when all eighteen child views were found.
            return new ScrollHomeBinding((ScrollView) view, btnCamera, btnGallery, btnPrivacy, btnRate,
                    btnSetting, btnShare, btnVip, imgCamera, imgPrivacy, imgRate, imgShare, imgStudio,
                    imgVip, layoutAds, layoutNoAds, linearLayout, rvTreding, tevCamera, tevStudio);
        }
        // Reached only through a break, with id set to the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSetup() {
        ((ScrollHomeBinding) getBinding()).contentLayout.setOnClickListener(new ShareClickListener(this, 4));
        ((ScrollHomeBinding) getBinding()).firstRelative.setOnClickListener(new ActionClickListener(this, 5));
        ((ScrollHomeBinding) getBinding()).firstFrame.setOnClickListener(new ClickDispatcher(this, 4));
        ((ScrollHomeBinding) getBinding()).fourthRelative.setOnClickListener(new app.audio.ui.ActionClickListener(this, 3));
        ((ScrollHomeBinding) getBinding()).thirdRelative.setOnClickListener(new SwitchClickListener(this, 2));
        ((ScrollHomeBinding) getBinding()).secondRelative.setOnClickListener(new ActionClickListener2(this, 4));
        ((ScrollHomeBinding) getBinding()).secondFrame.setOnClickListener(new app.camera.handlers.ActionClickListener(this, 6));
    }
    /**
     * Returns the injected SharedPrefs, or throws UninitializedPropertyAccessException if it was
     * never assigned.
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
    public void onInitialize(Bundle bundle) {
        // Checked up front because the same repository is handed to the completion listener of the
        // remote config chain further down.
        NotificationRepository notificationRepository = this.notificationRepository;
        if (notificationRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationRepository");
            throw null;
        }
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig firebaseRemoteConfig = ((RemoteConfigRegistrar) firebaseApp.componentRuntime.get(RemoteConfigRegistrar.class)).getDefault();
        Intrinsics.checkExpressionValueIsNotNull(firebaseRemoteConfig, "FirebaseRemoteConfig.getInstance()");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Interval in seconds (3600 is one hour), applied by RemoteConfigFetchTask on the remote
        // config executor.
        builder.minimumFetchInterval = 3600L;
        Tasks.call(firebaseRemoteConfig.executor, new RemoteConfigFetchTask(firebaseRemoteConfig, new FirebaseRemoteConfigSettings(builder, null)));

        // Read the key/value entries of the defaults XML into a map.
        Context configContext = firebaseRemoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        // Any error is caught, so the screen keeps starting. With no resources the map stays
        // empty. On a parse error the map keeps the entries read before the failure, and both
        // cases still go on to build a defaults container.
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Works as a small state machine. START_TAG records the tag name, and TEXT stores
                // the text as key or value depending on that name. The end of an entry commits the
                // pair and resets both. For example, entry(key a, value b) yields defaults {a=b}.
                // A duplicate key overwrites the earlier value.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Every end tag clears tagName, so whitespace text between tags is not
                        // taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer defaultsContainer = null;
        try {
            Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            new JSONObject();
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            // The parsed map becomes the configs, stamped with DEFAULTS_FETCH_TIME and with empty
            // experiment and personalization data.
            JSONObject configs = new JSONObject(defaults);
            defaultsContainer = new ConfigContainer(configs, fetchTime, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        // Stays null only when building the container threw JSONException, in which case nothing
        // is written to the defaults cache.
        if (defaultsContainer != null) {
            firebaseRemoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(DefaultsSuccessCallback.INSTANCE);
        }

        ConfigFetchHandler fetchHandler = firebaseRemoteConfig.fetchHandler;
        // Falls back to the handler's default constant when the metadata has no stored interval.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Reads the fetched cache, then runs FetchIfExpiredContinuation with that interval on the
        // fetch executor. By Tasks semantics, each onSuccessTask step runs only if the previous
        // one succeeded. The NativeAdBinder completion listener runs whether the chain succeeds or
        // fails.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchIfExpiredContinuation(fetchHandler, minimumFetchInterval)).onSuccessTask(SuccessCallback.INSTANCE).onSuccessTask(firebaseRemoteConfig.executor, new IndexedPhotoObserver(firebaseRemoteConfig, 2)).addOnCompleteListener(new NativeAdBinder(firebaseRemoteConfig, notificationRepository));
        // Premium users get both ad frames set to GONE (visibility 8); others get a native ad
        // loaded into thirdFrame, with fourthFrame passed alongside.
        if (getSharedPref().isPremium()) {
            View view = ((ScrollHomeBinding) getBinding()).thirdFrame;
            Intrinsics.checkNotNullExpressionValue(view, "binding.layoutAds");
            view.setVisibility(8);
            View view2 = ((ScrollHomeBinding) getBinding()).fourthFrame;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.layoutNoAds");
            view2.setVisibility(8);
        } else {
            NativeAdHelper nativeAdHelper = this.nativeAdHelper;
            if (nativeAdHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                throw null;
            }
            FrameLayout nativeFrameLayout = ((ScrollHomeBinding) getBinding()).thirdFrame;
            FrameLayout view4 = ((ScrollHomeBinding) getBinding()).fourthFrame;
            Intrinsics.checkNotNullExpressionValue(nativeFrameLayout, "layoutAds");
            nativeAdHelper.showNativeAd(this, nativeFrameLayout, 3, view4);
        }

        ((ScrollHomeBinding) getBinding()).recyclerView.setAdapter(new TrendAdapter(1, new TrendAdapter.TrendClickListener() {
            // Opens the trend detail screen, carrying the tapped ScanSettings as the "extra_trend"
            // extra.
            @Override
            public void onTrendClick(ScanSettings scanSettings, int i) {
                Activity context = MainActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, TrendDetailActivity.class);
                intent.putExtra("extra_trend", scanSettings);
                context.startActivity(intent);
            }
        }));

        // Read again here; this is the same field checked at the top of the method.
        NotificationRepository notificationRepository2 = this.notificationRepository;
        if (notificationRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationRepository");
            throw null;
        }
        NotificationConfig notificationConfig = notificationRepository2.config;
        // Throws NullPointerException if the repository has no config.
        Objects.requireNonNull(notificationConfig);
        // The comparison is strict. For example, with the last run stored at 1000, now 5000 and an
        // interval of 3000, 4000 > 3000 makes it due; with an interval of exactly 4000 it is not
        // due.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = notificationConfig.prefs;
        // The alarm is due only when more than notificationConfig.repeatIntervalMs milliseconds have
        // passed since "preferences_scheduled"; a missing stored value reads as 0, so the first
        // launch always counts as due.
        boolean z = (currentTimeMillis - sharedPreferences.getLong("preferences_scheduled", 0L)) > notificationConfig.repeatIntervalMs;
        if (z) {
            // The new timestamp is saved before the alarm is scheduled, so the next launch
            // measures the interval from this moment.
            notificationConfig.prefs.edit().putLong("preferences_scheduled", System.currentTimeMillis()).apply();
        }
        if (z) {
            AlarmScheduler alarmScheduler = this.notificationSetter;
            if (alarmScheduler != null) {
                alarmScheduler.scheduleAlarm(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notificationSetter");
                throw null;
            }
        }
        SharedPrefs sharedPref = getSharedPref();
        long currentTimeMillis2 = System.currentTimeMillis();
        SharedPreferences sharedPreferences2 = sharedPref.preferences;
        // Zero means no time was stored yet. This method stores the first access time once and
        // never moves it afterwards.
        long j2 = sharedPreferences2.getLong("key_time_access_vip_screen", 0L);
        if (j2 == 0) {
            sharedPref.preferences.edit().putLong("key_time_access_vip_screen", System.currentTimeMillis()).apply();
            j2 = System.currentTimeMillis();
        }
        // 86400000 ms is 24 hours. On the first launch j2 equals about now, so nothing opens. Once
        // 24 hours have passed since the stored time, each launch opens the VIP screen with
        // "extra_remind" as long as the user is not premium.
        boolean z2 = currentTimeMillis2 >= j2 + 86400000 && !sharedPref.isPremium();
        if (z2) {
            Intent intent = new Intent(this, ActivityVip.class);
            intent.putExtra("extra_remind", true);
            startActivity(intent);
        }
        SharedPrefs sharedPref2 = getSharedPref();
        SharedPreferences sharedPreferences3 = sharedPref2.preferences;
        // Counts app opens up to 3. For example, 0 becomes 1, then 2, then 3, and once it reads 3
        // it is left unchanged.
        if (sharedPreferences3.getInt("open_app", 0) != 3) {
            sharedPref2.preferences.edit().putInt("open_app", sharedPref2.preferences.getInt("open_app", 0) + 1).apply();
        }
        // Loads the animated asset into imageView; Glide uses the fallback drawable only when the
        // load model is null.
        RequestBuilder apply = (RequestBuilder) Glide.with(this).load(Uri.parse("file:///android_asset/ic_main_vip.gif")).fallback(R.drawable.ic_my_studio_vip);
        apply.into(((ScrollHomeBinding) getBinding()).imageView);
    }
    /**
     * Does not call super, so Back shows the quit dialog (tag "QuitDialog") instead of finishing
     * the activity.
     */
    @Override
    public void onBackPressed() {
        QuitDialogFragment quitDialogFragment = new QuitDialogFragment();
        quitDialogFragment.show(getSupportFragmentManager(), "QuitDialog");
    }
    public static final int ZERO = 0;

    @Override
    public void onResume() {
        super.onResume();
        NativeAdExitHelper nativeAdExitHelper = this.nativeAdExitHelper;
        if (nativeAdExitHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdExitHelper");
            throw null;
        }
        // Labeled so the background path can skip the direct load. The whole block runs only while
        // the user is not premium and the helper holds no native ad, so once an ad is held later
        // resumes load nothing.
        loadExitAd:
        if (!nativeAdExitHelper.sharedPref.isPremium() && nativeAdExitHelper.nativeAd == null) {
            AdClientFactory clientFactory = MobileAdsHolder.INSTANCE.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            Objects.requireNonNull(clientFactory);
            // Builder for the ad unit, created through the client factory with this activity as
            // context.
            AdLoaderBuilderCreator builderCreator = new AdLoaderBuilderCreator(clientFactory, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator);
            AdLoaderBuilderDelegate builderDelegate = (AdLoaderBuilderDelegate) builderCreator.create(this, false);
            // The binder gets the exit helper, so a loaded ad can be handed back to it.
            NativeAdBinder nativeAdBinder = new NativeAdBinder(this, nativeAdExitHelper);
            // Each builder setting catches RemoteException and only logs it, so a failed step
            // leaves that setting out while the build still goes ahead.
            try {
                builderDelegate.setNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdBinder));
            } catch (RemoteException remoteException) {
                AdLogger.warn("Failed to add google native ad listener", remoteException);
            }
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener();
            try {
                builderDelegate.setAdListener(new AdListenerWrapper(nativeAdLoadListener));
            } catch (RemoteException remoteException2) {
                AdLogger.warn("Failed to set AdListener.", remoteException2);
            }
            try {
                builderDelegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException remoteException3) {
                AdLogger.warn("Failed to specify native ad options", remoteException3);
            }
            AdLoader adLoader2;

            // If the build throws, the loader wraps a FallbackAdLoader, so the loadAd call below
            // still has a delegate.
            try {
                adLoader2 = new AdLoader(this, builderDelegate.build(), AdRequestParcelFactory.INSTANCE);
            } catch (RemoteException remoteException4) {
                AdLogger.error("Failed to build AdLoader.", remoteException4);
                FallbackAdLoaderStub fallbackStub = new FallbackAdLoaderStub();
                adLoader2 = new AdLoader(this, new FallbackAdLoader(fallbackStub), AdRequestParcelFactory.INSTANCE);
            }

            // The request carries a registered test device ID.
            AdRequestConfig requestConfig = new AdRequestConfig();
            requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData requestData = new AdRequestData(requestConfig);
            // Flags are initialized from the loader's context before either flag below is read.
            AdFlags.initialize(adLoader2.context);
            boolean booleanValue = (Boolean) AdFeatureFlags.backgroundLoading.get();
            // The background path is taken only when both the backgroundLoading feature flag and
            // the registry's LOAD_IN_BACKGROUND value are true.
            if (booleanValue) {
                Flag flag = AdFlags.LOAD_IN_BACKGROUND;
                Boolean value = (Boolean) FlagRegistry.INSTANCE.flagValues.get(flag);

                if (value.booleanValue()) {
                    // Loaded on the background executor; skip the direct load below.
                    AdExecutors.background.execute(new BackgroundAdLoadTask(adLoader2, requestData));
                    break loadExitAd;
                }
            }

            try {
                // Direct load: the parcel factory turns the request data into a request parcel for
                // the delegate.
                adLoader2.delegate.loadAd(adLoader2.parcelFactory.create(adLoader2.context, requestData));
            } catch (RemoteException remoteException5) {
                AdLogger.error("Failed to load ad.", remoteException5);
            }
        }

        SharedPrefs sharedPref = getSharedPref();
        // Re-checked on every resume, so a premium state set while the screen was away hides both
        // ad frames on return; a non-premium state does not re-show them here.
        if (sharedPref.isPremium()) {
            View view = ((ScrollHomeBinding) getBinding()).thirdFrame;
            Intrinsics.checkNotNullExpressionValue(view, "binding.layoutAds");
            view.setVisibility(8);
            View view2 = ((ScrollHomeBinding) getBinding()).fourthFrame;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.layoutNoAds");
            view2.setVisibility(8);
        }

    }
}
