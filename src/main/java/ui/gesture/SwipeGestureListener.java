package ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * `SwipeGestureListener` is an abstract class implementing `OnTouchListener` to detect swipe gestures.
 */
public abstract class SwipeGestureListener implements View.OnTouchListener {

    /**
     * The gesture detector used for detecting swipe gestures.
     */
    public final GestureDetector gestureDetector;

    /**
     * Abstract function to be implemented for handling swipe right events.
     */
    public abstract void onSwipeRight();

    /**
     * Abstract function to be implemented for handling swipe down events.
     */
    public abstract void onSwipeDown();

    /**
     * Custom listener for handling fling gestures.
     */
    public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Handles the fling gesture events and triggers the appropriate swipe callbacks.
         *
         * @param motionEvent1 The motion event representing the initial touch event.
         * @param motionEvent2 The motion event representing the end of the fling gesture.
         * @param velocityX     The velocity of the fling gesture along the X-axis.
         * @param velocityY     The velocity of the fling gesture along the Y-axis.
         * @return `true` if the gesture was consumed, otherwise `false`.
         */
        @Override
        public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
            try {
                float diffY = motionEvent2.getY() - motionEvent1.getY();
                float diffX = motionEvent2.getX() - motionEvent1.getX();

                // The larger movement decides the axis; an exactly diagonal fling counts as
                // vertical.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both distance and speed must exceed 100 on that axis, in pixels and pixels
                    // per second.
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (diffX > 0) {
                            onSwipeRight();
                        }
                        // Left flings are consumed too but trigger no callback.
                        return true;
                    }
                } else {
                    if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                        if (diffY > 0) {
                            onSwipeDown();
                        }
                        // Upward flings are likewise consumed without a callback.
                        return true;
                    }
                }
            } catch (Exception exception) {
                // Any exception is printed and the fling reported as not consumed.
                exception.printStackTrace();
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true on down is needed for GestureDetector to deliver later fling events.
            return true;
        }
    }

    /**
     * Constructor for the `SwipeGestureListener` class.
     *
     * @param context The context of the application or activity.
     */
    public SwipeGestureListener(Context context) {
        super();
        // onTouch is left to subclasses, which must pass events to gestureDetector for the swipe
        // callbacks to fire.
        gestureDetector = new GestureDetector(context, new FlingListener());
    }
}
