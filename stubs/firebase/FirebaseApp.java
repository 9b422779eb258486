// A stand-in for Firebase's FirebaseApp (firebase-common's app is not in this build), named as the app's inlined
// FirebaseRemoteConfig.getInstance() names it: only the members called. Its one component is Remote Config.
package firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigRegistrar;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
        componentRuntime = new ComponentRuntime();
        componentRuntime.components.put(RemoteConfigRegistrar.class, new RemoteConfigRegistrar(applicationContext));
    }

    /** The SDK starts itself from a content provider with the application; here the first call does. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp(ActivityThread.currentApplication());
        return instance;
    }

    /**
     * Empty, unlike FirebaseApp, which throws IllegalStateException once deleted; this stub has no
     * delete.
     */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        final Map<Class<?>, Object> components = new HashMap<>();

        public Object get(Class<?> type) {
            return components.get(type);
        }
    }
}
