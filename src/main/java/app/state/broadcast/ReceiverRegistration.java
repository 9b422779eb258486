/*
 * Registers one broadcast receiver against the application context only while there is demand for
 * it, either because the `registered` flag is set or because at least one StateListener is in
 * `listeners`. Subclasses supply onReceive. Callers change the flag or the listener set and then
 * call updateRegistration, which registers or unregisters the RegistrationReceiver to match. The
 * receiver field doubles as the record of whether a registration is currently live.
 */
package app.state.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import app.callback.ReceiverCallback;
import app.component.RegistrationReceiver;

public abstract class ReceiverRegistration {

    /**
     * Falls back to the given context when getApplicationContext() returns null, so register and
     * unregister always go through one context.
     */
    public final Context context;
    public final IntentFilter filter;
    /**
     * Any non-empty set keeps the receiver registered; duplicates collapse because this is a set.
     */
    public final Set<StateListener<?>> listeners = new HashSet<>();
    public final ReceiverCallback callback;
    /**
     * Null whenever no receiver is registered; updateRegistration relies on this to avoid
     * registering twice.
     */
    public RegistrationReceiver receiver = null;
    /**
     * Volatile so a change written on one thread is seen by the next updateRegistration on another
     * thread.
     */
    public volatile boolean registered = false;

    public ReceiverRegistration(final ReceiverCallback callback, final IntentFilter filter, final Context context) {
        this.callback = callback;
        this.filter = filter;
        final Context appContext = context.getApplicationContext();
        this.context = appContext == null ? context : appContext;
    }

    public abstract void onReceive(final Context context, final Intent intent);

    // Keeps the receiver registered while it is forced on or has listeners, and drops it otherwise.
    public final void updateRegistration() {
        // The null check stops a second registration when demand already exists and a receiver is
        // live.
        if ((registered || !listeners.isEmpty()) && receiver == null) {
            receiver = new RegistrationReceiver(this, 1);
            context.registerReceiver(receiver, filter);
        }
        // Unregistering and then clearing the field lets a later call register a fresh receiver.
        if (!registered && listeners.isEmpty()) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }
}
