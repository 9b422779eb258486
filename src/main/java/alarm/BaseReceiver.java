package alarm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvozo.studio.p30_time_warp.feature.notify.NotificationReceive;

public abstract class BaseReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked: the volatile flag lets later broadcasts skip the lock, and the inner
        // check stops two concurrent first calls from both injecting.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = b1.a_2.c(context.getApplicationContext());

                    boolean isHiltApplication = application instanceof xe.b_2;
                    // Fails on the first broadcast when the application is not an xe.b_2.
                    if (!isHiltApplication) {
                        throw new IllegalArgumentException(String.format(
                                "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                                application.getClass()
                        ));
                    }

                    NotificationReceiverEntryPoint hiltEntryPoint =
                            (NotificationReceiverEntryPoint) ((xe.b_2) application).t();
                    // The cast means every subclass must be a NotificationReceive, or this throws
                    // ClassCastException.
                    hiltEntryPoint.injectReceiver((NotificationReceive) this);

                    // Set only after injection returns, so a failed attempt is retried on the next
                    // broadcast.
                    injected = true;
                }
            }
        }
    }
}
