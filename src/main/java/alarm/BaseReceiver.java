/*
 * Performs one-time Hilt field injection for a broadcast receiver on its first onReceive call,
 * using double-checked locking on the volatile injected flag and a shared lock object. The
 * application's generated component is cast to NotificationReceiverEntryPoint and asked to inject
 * this receiver. Subclasses must therefore be NotificationReceive instances, or the cast fails.
 */
package alarm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvozo.studio.p30_time_warp.feature.notify.NotificationReceive;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseReceiver extends BroadcastReceiver {
    /**
     * Volatile so that the unlocked check sees a true value written by another thread under the
     * lock.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // Rechecked under the lock so that two concurrent broadcasts inject only once.
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());

                    boolean isHiltApplication = application instanceof GeneratedComponentManager;
                    // Fails on the first broadcast when the application is not a GeneratedComponentManager.
                    if (!isHiltApplication) {
                        throw new IllegalArgumentException(String.format(
                                "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                                application.getClass()
                        ));
                    }

                    NotificationReceiverEntryPoint hiltEntryPoint =
                            (NotificationReceiverEntryPoint) ((GeneratedComponentManager<?>) application).generatedComponent();
                    hiltEntryPoint.injectNotificationReceive((NotificationReceive) this);

                    // Set only after injection succeeds; if the cast or the injection throws, the
                    // next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}
