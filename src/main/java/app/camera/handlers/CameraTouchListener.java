package app.camera.handlers;

import android.view.MotionEvent;
import android.view.View;

import ui.gesture.SwipeGestureListener;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;

/**
 * Touch listener for camera swipe gestures.
 */
public final class CameraTouchListener extends SwipeGestureListener {
    public final CameraActivity activity;

    public CameraTouchListener(CameraActivity cameraActivity) {
        super(cameraActivity);
        this.activity = cameraActivity;
    }

    @Override
    public void onSwipeRight() {
        // 1 is passed when a swipe starts and 0 when it ends.
        CameraActivity.handleSwipe(this.activity, 1);
    }

    @Override
    public void onSwipeDown() {
        CameraActivity.handleSwipe(this.activity, 0);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        CameraActivity cameraActivity = this.activity;
        CameraActivity.Companion companion = CameraActivity.Companion;
        // Every touch, including ones that do not become a swipe, calls closePanel before the
        // gesture detector sees the event.
        cameraActivity.getRecordViewModel().closePanel();

        // The detector's result decides whether the touch counts as consumed.
        return gestureDetector.onTouchEvent(event);
    }
}
