package app.lifecycle;

import android.view.View;

import lf.l_2;

import mf.f_2;

/**
 * Runs the action once, then blocks further clicks on the view for delayMillis.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final l_2 onClickAction;
    public final View view;
    public final long delayMillis;

    public DebouncedClickListener(l_2 onClickAction, View view, long delayMillis) {
        this.onClickAction = onClickAction;
        this.view = view;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        l_2 onClickAction = this.onClickAction;
        View $this_onAvoidDoubleClick = this.view;
        long delayMillis = this.delayMillis;
        f_2.g(onClickAction, "$onClick");
        f_2.g($this_onAvoidDoubleClick, "$this_onAvoidDoubleClick");
        // The action runs before the view is disabled, so the first click is never dropped.
        onClickAction.a($this_onAvoidDoubleClick);
        // Clicks arriving within the delay are ignored until the posted task runs on the view.
        $this_onAvoidDoubleClick.setClickable(false);
        $this_onAvoidDoubleClick.postDelayed(new androidx.emoji2.text.l_2($this_onAvoidDoubleClick, 5), delayMillis);
    }
}
