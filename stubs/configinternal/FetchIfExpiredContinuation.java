// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
// The fetch: values fetched within the interval are kept; otherwise the server is asked, and there is none.
package configinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;

public final class FetchIfExpiredContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final ConfigFetchHandler fetchHandler;
    public final long minimumFetchIntervalInSeconds;

    public FetchIfExpiredContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedFetchConfigsTask) {
        ConfigContainer cached = cachedFetchConfigsTask.isSuccessful() ? cachedFetchConfigsTask.getResult() : null;
        if (cached != null
                && System.currentTimeMillis() - cached.fetchTime.getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        return Tasks.forException(new IOException("The Remote Config fetch failed: there is no server here."));
    }
}
