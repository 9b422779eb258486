package alarm;

import com.torvozo.studio.p30_time_warp.feature.notify.NotificationReceive;

/**
 * Obtained from the application in BaseReceiver.onReceive and cast to this type.
 */
public interface NotificationReceiverEntryPoint {
    // Injects the dependencies of the given receiver
    void injectNotificationReceive(NotificationReceive receiver);
}
