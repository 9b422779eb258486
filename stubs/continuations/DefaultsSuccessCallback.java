// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
// setDefaultsAsync's last step: the caller learns only that the defaults are stored.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigContainer;

public final class DefaultsSuccessCallback implements SuccessContinuation<ConfigContainer, Void> {
    public static final DefaultsSuccessCallback INSTANCE = new DefaultsSuccessCallback();

    @Override
    public Task<Void> then(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
