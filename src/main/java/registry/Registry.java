/*
 * Holds a mutable map from String keys to ServiceHandle instances, empty at construction, together
 * with the AdEvent for Settings passed to the constructor.
 */
package registry;

import android.content.Context;

import listener.AdEvent;
import services.ServiceHandle;
import settings.Settings;

import java.util.HashMap;
import java.util.Map;

public class Registry {

    public final Map<String, ServiceHandle> instances = new HashMap<>();
    public final AdEvent<Settings> notifier;

    public Registry(Context context, AdEvent<Settings> notifier) {
        this.notifier = notifier;
    }
}
