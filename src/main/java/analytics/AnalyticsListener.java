/*
 * Receives analytics messages as a topic number plus a Bundle, logs them at verbose level under
 * the Crashlytics tag, and forwards any named event to one of two EventReceiver fields. A null
 * receiver drops the event.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import connector.AnalyticsBridge;

import logging.EventReceiver;

import java.util.Locale;

public class AnalyticsListener implements AnalyticsBridge.MessageListener {
    public EventReceiver clxConnector;
    public EventReceiver defaultConnector;

    @Override
    public void onMessage(int topic, Bundle extras) {
        String eventName;
        Bundle params;
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
                topic, extras);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Messages without a "name" string are only logged. A missing params bundle becomes an
        // empty Bundle, so neither the routing check nor the receiver sees null.
        if ((eventName = extras.getString("name")) != null) {
            params = extras.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // For example, params holding "_o" = "clx" go to clxConnector, while params with no
            // "_o" go to defaultConnector.
            EventReceiver connector = "clx".equals(params.getString("_o")) ? clxConnector : defaultConnector;
            if (connector != null) {
                connector.onEvent(eventName, params);
            }
        }
    }
}
