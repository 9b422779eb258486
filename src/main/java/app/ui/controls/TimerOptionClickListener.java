package app.ui.controls;

import android.view.View;

import video.model.CountdownTimer;

/**
 * Click listener of the timer panel's delay options; the action code picks the target and the
 * behaviour. Case 1 picks the 10 s delay.
 */
public final class TimerOptionClickListener implements View.OnClickListener {

    public final Object target; public final int clickAction;

    public TimerOptionClickListener(Object t, int action) {
        this.clickAction = action;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 1 -> {
                TimerFragment timerFragment = (TimerFragment) target;
                // The delay is stored first, so applyDelay runs with the 10 s value in place.
                timerFragment.delay = CountdownTimer.TIMER_10;
                timerFragment.applyDelay();
            }
        }
    }
}
