package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.torvozo.studio.p30_time_warp.feature.notify.NotificationReceive;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the one alarm that wakes NotificationReceive one reminder interval from now. Scheduling
 * again replaces the pending alarm, since the PendingIntent is the same.
 */
public final class AlarmScheduler {
    public final NotificationRepository owner;

    public AlarmScheduler(NotificationRepository owner) {
        this.owner = owner;
    }

    /**
     * The delay is read at each call, so a changed interval takes effect the next time an alarm is
     * set.
     */
    public final void scheduleAlarm(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, NotificationReceive.class);
        // Request code 0 and an identical intent match the existing PendingIntent. FLAG_IMMUTABLE
        // is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An inexact wall-clock alarm: it needs no exact-alarm permission and may fire a little late.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + owner.config.repeatIntervalMs, pendingIntent);
    }
}
