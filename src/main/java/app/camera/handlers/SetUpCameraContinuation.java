/*
 * Holds the suspended state of CameraActivity.setUpCamera and re-enters that method when the
 * awaited call resumes.
 */
package app.camera.handlers;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending CameraActivity.setUpCamera.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity", f = "CameraActivity.kt", l = {483}, m = "setUpCamera")
public final class SetUpCameraContinuation extends ContinuationImpl {
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public final CameraActivity activity;

    public SetUpCameraContinuation(CameraActivity activity, Continuation<? super SetUpCameraContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept here for setUpCamera to read on re-entry.
        this.result = obj;
        // Setting the sign bit of label marks this object as resumed, so setUpCamera recognises it
        // and continues from the saved label instead of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return CameraActivity.setUpCamera(this.activity, this);
    }
}
