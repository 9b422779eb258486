/*
 * Touch listener that runs a callback on action code 0 and clears every pending callback and
 * message on a shared handler on action codes 1 and 3.
 */
package app.lifecycle;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HoldTouchListener implements View.OnTouchListener {
    public final Function0 listener;
    public final Handler handler;

    public HoldTouchListener(Function0 listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function0 listener = this.listener;
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        // A null event leaves action null, so none of the branches below match and the event is
        // still consumed.
        Integer action = (Integer) (motionEvent != null ? motionEvent.getAction() : null);
        if (action == null || action.intValue() != 0) {
            if (action == null || action.intValue() != 3) {
                if (action != null && action.intValue() == 1) {
                    handler.removeCallbacksAndMessages(null);
                }
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        } else {
            listener.invoke();
        }
        // Returning true for every event keeps the view receiving the rest of the gesture, which
        // the handler-clearing branches depend on.
        return true;
    }
}
