package tasks;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import ui.player.BaseActivity;
import ui.player.OptionsListener;

/**
 * Kind 2 expects a BaseActivity: closes every options listener (the progress sheets).
 */
public final class PauseTask implements Runnable {
    public final int kind;
    public final Object target;

    public PauseTask(final Object t, final int type) {
        this.kind = type;
        this.target = t;
    }

    @Override
    public final void run() {
        // kind is not read; any kind needs a BaseActivity target, or the cast throws.
        final BaseActivity activity = (BaseActivity) target;
        // A null target throws here, before any listener is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        for (Iterator<OptionsListener> itr = activity.listeners.iterator(); itr.hasNext();) {
            final OptionsListener next = itr.next();
            // Listeners are dismissed while the state is unsaved and the activity is not
            // finishing; otherwise they are reset, which allows state loss.
            if (activity.canUpdateUi()) {
                next.onDismiss();
            } else {
                next.onReset();
            }
        }
    }
}
