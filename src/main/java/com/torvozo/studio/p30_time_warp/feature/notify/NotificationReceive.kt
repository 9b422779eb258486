/*
 * Posts a reminder notification when an alarm broadcast arrives, but only if more than the
 * configured repeat interval has passed since the last one. The time of the last one is kept in
 * shared preferences under "notification_appears". On that path it records the new time, fills
 * collapsed and expanded custom layouts with the same content text, and creates a high-importance
 * channel on Android O and later. It then posts the notification under a fixed id and asks the
 * scheduler for the next alarm.
 */
package com.torvozo.studio.p30_time_warp.feature.notify

import alarm.AlarmScheduler
import alarm.BaseReceiver
import alarm.NotificationRepository
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationReceive : BaseReceiver() {

    /**
     * Evaluated on the first getSetter() call and cached, so notificationSetter must be assigned
     * before onReceive runs; otherwise reading it throws UninitializedPropertyAccessException.
     */
    val setterLazy = lazy { notificationSetter.owner }

    lateinit var notificationSetter: AlarmScheduler


    fun getSetter(): NotificationRepository {
        return setterLazy.value
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val notificationConfig = getSetter().config
        val lastTimeNotify = System.currentTimeMillis() - notificationConfig.prefs.getLong("notification_appears", 0)
        // A missing timestamp counts as 0, which makes the elapsed time equal to the current epoch
        // time. Example: stored 1000, now 5000 and interval 3000 give 4000 > 3000, so a reminder
        // is shown.
        val isRemind = lastTimeNotify > notificationConfig.repeatIntervalMs
        if (isRemind) {
            notificationConfig.prefs.edit().putLong("notification_appears", System.currentTimeMillis()).apply()
        }
        if (isRemind) {
            val notification = NotificationManagerCompat.from(context)
            val notificationLayout = RemoteViews(context.packageName, R.layout.notification_remind)
            notificationLayout.setTextViewText(R.id.tv_contents, getSetter().getContentText())

            val notificationLayoutExpanded =  RemoteViews(context.packageName,R.layout.expaned_notification_remind)
            notificationLayoutExpanded.setTextViewText(R.id.tv_contents, getSetter().getContentText())

            // Because the id is fixed, each new reminder replaces one that is still showing.
            val NOTIFICATION_REMEMBER = 1
            val CHANNEL_ID = "NOTIFICATION_SERVICE_CHANNEL"
            val notificationbar = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                val notifyIcon = R.drawable.ic_notify
                setSmallIcon(notifyIcon)
                setCustomContentView(notificationLayout)
                // default priority
                priority = 0
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0;
                // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
                setContentIntent(PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                setAutoCancel(true)
                setCustomBigContentView(notificationLayoutExpanded)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH

                val name = context.getString(R.string.notification)
                val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
                notificationbar.setChannelId(CHANNEL_ID)
            }
            val notify = notificationbar.build()
            // NotificationManagerCompat queues it to the side channel when the notification asks for
            // one, else posts it directly.
            notification.notify(null, NOTIFICATION_REMEMBER, notify)

            // Schedule the next reminder
            notificationSetter.scheduleAlarm(context)
        }


    }
}
