/*
 * Chooses the notification body text from a numeric content setting stored in NotificationConfig's
 * preferences, resolving it through the config's context to one of five string resources.
 */
package alarm;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRepository {
    public final NotificationConfig config;

    public NotificationRepository(NotificationConfig config) {
        this.config = config;
    }

    /**
     * Maps the stored "notificationContent" to a message: 1 to 4 select messages 1 to 4, and any
     * other value, such as 0, 5 or a negative, selects message 5. An unset key falls back to
     * 1, the Remote Config default (res/xml/remote_config_defaults.xml).
     */
    public final String getContentText() {
        String msg;
        // Read on every call, so a changed setting takes effect on the next call without
        // recreating the repository.
        int contentType = config.prefs.getInt("notificationContent", 1);
        // Example: a stored 3 skips the first two branches and returns msg_notification_3; a
        // stored 7 falls through every branch to the final else.
        if (contentType == 1) {
            msg = this.config.context.getString(R.string.msg_notification_1);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.msg_notification_1)");
        } else if (contentType == 2) {
            msg = this.config.context.getString(R.string.msg_notification_2);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.msg_notification_2)");
        } else if (contentType == 3) {
            msg = this.config.context.getString(R.string.msg_notification_3);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.msg_notification_3)");
        } else if (contentType == 4) {
            msg = this.config.context.getString(R.string.msg_notification_4);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.msg_notification_4)");
        } else {
            // Catch-all branch: every value outside 1..4 lands here, so an unknown setting still
            // yields text, and the not-null check ensures null is never returned.
            msg = this.config.context.getString(R.string.msg_notification_5);
            Intrinsics.checkNotNullExpressionValue(msg, "context.getString(R.string.msg_notification_5)");
        }
        return msg;
    }
}
