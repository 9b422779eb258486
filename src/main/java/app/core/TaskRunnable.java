package app.core;

import android.widget.FrameLayout;

import app.binding.ActivityCameraBinding;
import app.camera.view.CameraSurfaceView;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

/**
 * Runs one of several unrelated deferred actions, picked by kind, on a target whose type must
 * match that kind; a mismatch fails with ClassCastException inside run().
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
            case 0:
                ActionHolder actionHolder = (ActionHolder) this.target;
                // Invokes the held callback with the stored tag and items.
                actionHolder.request.onQuery(actionHolder.tag, actionHolder.items);
                return;
            case 1:
                androidx.work.impl.background.systemalarm.c_2.e((androidx.work.impl.background.systemalarm.c_2) this.target);
                return;
            case 2:
                ((u3.d_2) this.target).k.a();
                return;
            case 3:
                int code = com.google.android.exoplayer2.d0_2.c_2.b;
                ((com.google.android.exoplayer2.d0_2) this.target).d();
                return;
            case 4:
                int viewCode = com.google.android.exoplayer2.ui.b_2.l0;
                ((com.google.android.exoplayer2.ui.b_2) this.target).h(false);
                return;
            // Every kind other than 0 to 4 lands here, so the target must then be a
            // CameraActivity.
            default:
                // Recreates the camera surface inside the wrapper view.
                CameraActivity cameraActivity = (CameraActivity) this.target;
                CameraActivity.Companion companion = CameraActivity.Companion;
                mf.f_2.g(cameraActivity, "this$0");
                FrameLayout frameLayout = ((ActivityCameraBinding) cameraActivity.getBinding()).wrapView;
                mf.f_2.f(frameLayout, "binding.wrapView");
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
