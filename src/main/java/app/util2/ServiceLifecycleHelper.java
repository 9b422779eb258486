/*
 * Logs service rebind and unbind events through the logger of the hub instance found for the
 * stored context. A null intent is logged as an error, and otherwise the intent's action is logged
 * at debug level.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

public final class ServiceLifecycleHelper {
    public final Context context;

    public ServiceLifecycleHelper(Context context) {
        this.context = context;
    }

    public final void onRebind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent");
        } else {
            getLogger().debug.logValue("onRebind called. action", intent.getAction());
        }
    }

    public final boolean onUnbind(Intent intent) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent");
            return true;
        }
        getLogger().debug.logValue("onUnbind called for intent. action", intent.getAction());
        // Both branches return true, which asks Android to call onRebind when clients bind again.
        return true;
    }

    public final Logger getLogger() {
        // The hub is looked up on each log call, with null for the other two arguments.
        return ServiceHub.getInstance(this.context, null, null).logger();
    }
}
