/*
 * Checks, with the app's real resources under Robolectric, that the repository's content text
 * follows the int stored under "notificationContent" in the config's preferences, and that the
 * config's repeat interval is 72 hours.
 */
package alarm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.warptime.tiktokfilter.timewarpscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reminder's text follows the stored "notificationContent"; unset means message 1, out of range message 5. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryTest {
  @Test
  public void contentTextFollowsStoredChoice() {
    Context context = RuntimeEnvironment.getApplication();
    NotificationConfig config = new NotificationConfig(context);
    NotificationRepository repository = new NotificationRepository(config);
    assertEquals(context.getString(R.string.msg_notification_1), repository.getContentText());
    // commit() writes synchronously. The same repository then returns the new text, so the stored
    // choice is read on every call rather than once at construction.
    config.prefs.edit().putInt("notificationContent", 3).commit();
    assertEquals(context.getString(R.string.msg_notification_3), repository.getContentText());
    // 9 is past the available messages, and the expected text is the fifth.
    config.prefs.edit().putInt("notificationContent", 9).commit();
    assertEquals(context.getString(R.string.msg_notification_5), repository.getContentText());
    // 72 × 60 × 60 × 1000 = 259,200,000 ms.
    assertEquals(72L * 60 * 60 * 1000, config.repeatIntervalMs);
  }
}
