package tasks;

import app.export.ExportProgressDialog;
import kotlin.jvm.internal.Intrinsics;
import ui.player.BaseActivity;

/**
 * Kind 2 expects a BaseActivity: shows the progress sheet while the UI can be updated.
 */
public final class PlayTask implements Runnable {
    public final int kind;
    public final Object target;

    public PlayTask(final Object t, final int type) {
        this.kind = type;
        this.target = t;
    }

    @Override
    public final void run() {
        final BaseActivity activity = (BaseActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Skipped when the state is saved or the activity is finishing, since show() then throws
        // IllegalStateException.
        if (activity.canUpdateUi()) {
            new ExportProgressDialog().show(activity.getSupportFragmentManager(), "ExportProgressDialog");
        }
    }
}
