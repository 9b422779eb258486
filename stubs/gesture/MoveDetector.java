// A stand-in for the move gesture detector (android-gesture-detectors' MoveGestureDetector, not
// served): it follows the focus point of the fingers down and reports each move as focusDelta.
package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Averages all pointers into one focus point, and on each move after a down sets focusDelta and
 * calls onMove; unlike the library, this stub has no begin or end callbacks.
 */
public class MoveDetector {
    public final PointF focusDelta = new PointF();
    private final SimpleMoveListener listener;
    private float lastX;
    private float lastY;
    private boolean moving;

    public MoveDetector(Context context, SimpleMoveListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = 0f;
        float y = 0f;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                moving = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    focusDelta.set(x - lastX, y - lastY);
                    listener.onMove(this);
                }
                break;
            default:
                moving = false;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public static class SimpleMoveListener {
        public boolean onMove(MoveDetector detector) {
            return false;
        }
    }
}
