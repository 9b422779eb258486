package app.core;

import android.widget.FrameLayout;

import app.binding.ActivityCameraBinding;
import app.camera.view.CameraSurfaceView;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a deferred action on the camera screen: it recreates the camera surface; a target that is
 * not a CameraActivity fails with ClassCastException inside run().
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Every kind lands here, so the target must be a CameraActivity.
            default:
                // Recreates the camera surface inside the wrapper view.
                CameraActivity cameraActivity = (CameraActivity) this.target;
                CameraActivity.Companion companion = CameraActivity.Companion;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                FrameLayout frameLayout = ((ActivityCameraBinding) cameraActivity.getBinding()).wrapView;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.wrapView");
                // Clearing the wrapper first keeps exactly one surface view in it after the new
                // one is added.
                frameLayout.removeAllViews();
                // Dropping the old reference before building the new view means nothing reaches a
                // detached surface meanwhile.
                cameraActivity.glSurfaceView = null;
                // The application context is used so the view does not hold the activity context
                // itself.
                CameraSurfaceView cameraSurfaceView = new CameraSurfaceView(cameraActivity.getApplicationContext());
                cameraActivity.glSurfaceView = cameraSurfaceView;
                // Kind 5 in CallbackAdapter handles the touch events for the new surface.
                cameraSurfaceView.setTouchListener(new CallbackAdapter(cameraActivity, 5));
                frameLayout.addView(cameraActivity.glSurfaceView);
                return;
        }
    }
}
