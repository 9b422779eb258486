/*
 * Captures an activity and a boolean so that onPlayingChanged can be called later with that flag,
 * for example from a posted task.
 */
package ui.player;

import kotlin.jvm.internal.Intrinsics;

public final class SetVisibilityRunnable implements Runnable {
    public final BaseVideoPlayerActivity owner;

    @Override
    public final void run() {
        BaseVideoPlayerActivity activity = owner;
        boolean value = enabled;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onPlayingChanged(value);
    }

    public final boolean enabled;

    public SetVisibilityRunnable(BaseVideoPlayerActivity owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }}
