/*
 * A Runnable posted with a target and a kind. On run it casts the target to BaseStateActivity and,
 * for kind 2 only, shows the export progress sheet. The sheet appears only while the activity has
 * not saved its state and is not finishing. The cast happens before the kind is checked, so the
 * target must be a BaseStateActivity for every kind.
 */
package work;

import app.export.ExportProgressDialog;
import kotlin.jvm.internal.Intrinsics;
import ui.player.BaseStateActivity;

/**
 * Kind 2 expects a BaseStateActivity and shows the progress sheet while the UI can be updated.
 */
public final class PlayRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PlayRunnable(final Object t, final int type) {
        this.kind = type;
        this.target = t;
    }

    @Override
    public final void run() {
        final BaseStateActivity activity = (BaseStateActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The fragment manager throws IllegalStateException when a dialog is committed after state
        // is saved, so the sheet is shown only while this holds.
        final boolean canUpdateUi = !activity.stateSaved && !activity.isFinishing();
        if (kind == 2) {
            if (canUpdateUi) {
                new ExportProgressDialog().show(activity.getSupportFragmentManager(), "ExportProgressDialog");
            }
        }
    }
}
