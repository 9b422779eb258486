/*
 * Runs a click action on a view and then ignores further clicks on that view for a set delay, so
 * rapid repeat taps fire the action only once.
 */
package app.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 onClickAction;
    public final View view;
    public final long delayMillis;

    public DebouncedClickListener(Function1 onClickAction, View view, long delayMillis) {
        this.onClickAction = onClickAction;
        this.view = view;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        Function1 onClickAction = this.onClickAction;
        View $this_onAvoidDoubleClick = this.view;
        long delayMillis = this.delayMillis;
        Intrinsics.checkNotNullParameter(onClickAction, "$onClick");
        Intrinsics.checkNotNullParameter($this_onAvoidDoubleClick, "$this_onAvoidDoubleClick");
        // The action receives the stored view, not the clicked one, and it runs before
        // clickability is switched off; the view's own postDelayed turns it back on after
        // delayMillis, for example 500 ms later.
        onClickAction.invoke($this_onAvoidDoubleClick);
        $this_onAvoidDoubleClick.setClickable(false);
        $this_onAvoidDoubleClick.postDelayed(() -> $this_onAvoidDoubleClick.setClickable(true), delayMillis);
    }
}
