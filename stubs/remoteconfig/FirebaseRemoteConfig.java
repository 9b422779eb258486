// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import configinternal.ConfigContainer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(context, executor);
    }

    /** Makes the last fetched values the active ones; true if there were new ones. None are ever fetched here. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.current;
        if (fetched == null) return Tasks.forResult(false);
        activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = getValue(activatedConfigsCache, key);
        if (value == null) value = getValue(defaultConfigsCache, key);
        return value == null ? "" : value;
    }

    /**
     * An active value that is not a number gives 0 here, whereas the real class then tries the
     * default value.
     */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String getValue(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.current;
        return container == null ? null : container.configs.optString(key, null);
    }
}
