// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
// fetch()'s last step: the caller learns only that the fetch succeeded.
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigContainer;

public final class SuccessCallback implements SuccessContinuation<ConfigContainer, Void> {
    public static final SuccessCallback INSTANCE = new SuccessCallback();

    @Override
    public Task<Void> then(ConfigContainer fetched) {
        return Tasks.forResult(null);
    }
}
