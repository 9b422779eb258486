package app.core;

import java.util.Arrays;
import java.util.Iterator;

import outfits.OutfitItem;
import runtime.Intrinsics;
import ui.player.BaseStateActivity;
import ui.player.OptionsListener;

/**
 * Kind 0 expects a TableTracker, kind 1 an OutfitItem, and any other kind a BaseStateActivity.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(final Object t, final int type) {
        this.kind = type;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                final BaseStateActivity activity = (BaseStateActivity)target;
                final int flags = BaseStateActivity.FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                for (Iterator itr = activity.listeners.iterator(); itr.hasNext();) {
                    final OptionsListener next = (OptionsListener)itr.next();
                    boolean b = false;
                    // Listeners are dismissed while the state is unsaved and the activity is not
                    // finishing; otherwise they are closed.
                    if (!activity.stateSaved && !activity.isFinishing()) {
                        b = true;
                    }
                    if (b) {
                        next.onDismiss();
                    }
                    else {
                        next.onClose();
                    }
                }
                return;
            }
            case 1: {
                ((OutfitItem)target).listener.notifyChanged();
                return;
            }
            case 0: {
                final TableTracker tracker = (TableTracker)target;
                // Locks are taken tracker first, then observedTables. Code holding both must keep
                // this order to avoid deadlock.
                synchronized (tracker) {
                    tracker.refreshPending = false;
                    final TableTracker.ObservedTables observedTables = tracker.observedTables;
                    synchronized (observedTables) {
                        // Every tracked state is cleared and a sync is flagged, so the next sync
                        // starts from no observed tables.
                        Arrays.fill(observedTables.states, false);
                        observedTables.needsSync = true;
                    }
                }
                return;
            }
        }
    }
}
