// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
// A cache of one set of values (fetched, active or defaults), kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigContainer;

public final class ConfigCacheClient {
    public volatile ConfigContainer current;

    public Task<ConfigContainer> put(ConfigContainer container) {
        current = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(current);
    }
}
