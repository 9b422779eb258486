// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
package remoteconfig;

import android.content.Context;

public final class RemoteConfigRegistrar {
    private final Context context;
    private FirebaseRemoteConfig defaultInstance;

    public RemoteConfigRegistrar(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultInstance == null) defaultInstance = new FirebaseRemoteConfig(context);
        return defaultInstance;
    }
}
