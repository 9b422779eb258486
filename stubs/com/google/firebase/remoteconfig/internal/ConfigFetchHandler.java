// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.executor = executor;
        this.frcMetadata = new ConfigMetadataClient(
                context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
    }
}
