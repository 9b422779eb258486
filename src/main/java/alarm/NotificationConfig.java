/*
 * Holds the context, fixed repeat and snooze intervals, and the private SharedPreferences file
 * that notification settings are read from.
 */
package alarm;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationConfig {
    public final Context context;
    public final int repeatIntervalMs;
    public final int snoozeIntervalMs;

    public SharedPreferences prefs;

    public NotificationConfig(Context context) {
        this.context = context;
        // 72 hours: 72 × 3,600,000 = 259,200,000 ms, which still fits in an int.
        this.repeatIntervalMs = 72 * 60 * 60 * 1000;
        // 6 hours: 6 × 3,600,000 = 21,600,000 ms.
        this.snoozeIntervalMs = 6 * 60 * 60 * 1000;

        SharedPreferences sharedPrefs = context.getSharedPreferences("NOTIFICATION_PREFERENCES_KEY", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        this.prefs = sharedPrefs;
    }
}
