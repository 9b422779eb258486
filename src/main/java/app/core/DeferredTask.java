package app.core;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import ui.player.BaseStateActivity;
import ui.player.OptionsListener;

/**
 * Every kind expects a BaseStateActivity. (Kind 0, Room's invalidation tracker resetting its
 * observed tables, left the switch: Room internals. Kind 1, an outfit's listener told of a change,
 * left too: nothing posts it and app.outfit.OutfitItem has no listener.)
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
                final int flags = BaseStateActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                for (Iterator itr = activity.listeners.iterator(); itr.hasNext();) {
                    final OptionsListener next = (OptionsListener)itr.next();
                    boolean b = false;
                    // Listeners are dismissed while the state is unsaved and the activity is not
                    // finishing; otherwise they are reset.
                    if (!activity.stateSaved && !activity.isFinishing()) {
                        b = true;
                    }
                    if (b) {
                        next.onDismiss();
                    }
                    else {
                        next.onReset();
                    }
                }
                return;
            }
        }
    }
}
