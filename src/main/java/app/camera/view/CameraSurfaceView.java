/*
 * Turns touch-downs on this OpenGL surface into camera commands: the view registers itself as its
 * own touch listener and, for each ACTION_DOWN, reaches the CameraController of the activity
 * behind the registered TouchListener. It then posts message 3 to that controller's handler.
 */
package app.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

import app.core.CallbackAdapter;

import app.recorder.CameraController;

public class CameraSurfaceView extends GLSurfaceView implements View.OnTouchListener {

    public TouchListener touchListener;
    public CameraSurfaceView(Context context) {
        super(context, null);
        // Without this registration onTouch is never called and no touch reaches the camera.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                TouchListener listener = touchListener;
                if (listener != null) {
                    view.getWidth();
                    view.getHeight();
                    // The listener must be a CallbackAdapter whose target is a CameraActivity,
                    // otherwise this cast throws.
                    CameraActivity activity = (CameraActivity) ((CallbackAdapter) listener).target;
                    CameraController cameraController = activity.cameraRecorder;
                    if (cameraController != null) {
                        motionEvent.getX();
                        motionEvent.getY();
                        // Forward the touch-down to the camera thread as message 3.
                        Handler handler = cameraController.handler;
                        // A null handler makes the touch a no-op.
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(3));
                        }
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // receives it.
        return false;
    }

    public interface TouchListener {
    }

    /**
     * Passing null stops forwarding, since onTouch checks for it.
     */
    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
