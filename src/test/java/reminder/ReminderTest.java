/*
 * Tests the reminder cycle with Robolectric's shadow alarm and notification managers. Each test
 * first stores accepted terms so that launching reaches Home. homeSchedulesOne then checks that
 * exactly one alarm exists, that it targets NotificationReceive and that it is due one interval
 * later. The tests then either fire that alarm and inspect the posted notification and the next
 * alarm, or cancel it and relaunch to show that nothing new is scheduled.
 */
package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.notify.NotificationReceive;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;

/** Home schedules the reminder; the alarm fires NotificationReceive, which posts it and schedules the next. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The reminder period in milliseconds: 72 × 3,600,000 = 259,200,000, or three days.
     */
    private static final long INTERVAL = 72L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;

    @Before
    public void termsAccepted() {
        AppHost.acceptTerms();
        // The shadow is taken after the preference write, and every later check reads its list of
        // scheduled alarms.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ScheduledAlarm homeSchedulesOne() {
        // Read before launching, so the check below brackets whatever clock reading was used when
        // scheduling. For example, a launch from t=1,000 to t=6,000 accepts any trigger time from
        // 259,201,000 to 259,206,000.
        long before = System.currentTimeMillis();
        assertEquals(MainActivity.class, AppHost.launch(Duration.ofSeconds(5)).getClass());
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(NotificationReceive.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(alarm.triggerAtTime >= before + INTERVAL && alarm.triggerAtTime <= System.currentTimeMillis() + INTERVAL);
        return alarm;
    }

    @Test
    public void homeFirstRunSchedulesOneAlarmAtTheInterval() {
        homeSchedulesOne();
    }

    @Test
    public void firingPostsTheReminderAndSchedulesTheNext() {
        alarms.fireAlarm(homeSchedulesOne());
        // Lets the main looper deliver the fired broadcast and run any work the receiver posts
        // before the notification is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        FrameLayout parent = new FrameLayout(app);
        // The notification uses a custom RemoteViews layout, so it is inflated into a throwaway
        // parent to read the message text.
        TextView text = posted.get(0).contentView.apply(app, parent).findViewById(R.id.tv_contents);
        List<String> messages = new ArrayList<>();
        // The message is one of five strings, and the test accepts any of them rather than a
        // particular one.
        for (int id : new int[] {R.string.msg_notification_1, R.string.msg_notification_2, R.string.msg_notification_3,
                R.string.msg_notification_4, R.string.msg_notification_5}) {
            messages.add(app.getString(id));
        }
        assertTrue(messages.contains(text.getText().toString()));
        // Tapping the notification must open Home.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // Exactly one alarm after firing shows that the receiver scheduled the next reminder.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void secondHomeLaunchWithinTheIntervalSchedulesNothing() {
        // The first alarm is cancelled so that the emptiness check below sees only what the second
        // launch schedules.
        ScheduledAlarm first = homeSchedulesOne();
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(first.operation);

        // The relaunch comes seconds later, well inside the 72-hour interval.
        AppHost.launch(Duration.ofSeconds(5));

        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
