/*
 * Updates the camera screen for one event code inside a coroutine. The layout change is picked by
 * the event kind that EventKind.kindOf derives from the code, and codes 2 and 4 then also tear
 * down the recording overlay. Kinds 0 and 1 show the header, bottom panel and tutorial; kinds 2
 * and 3 hide them and may start the time filter through OnEventFirstAction or OnEventSecondAction;
 * kind 4 clears the trend, releases the camera and pauses. The kind branch always runs before the
 * code 2 or 4 block, so both can act on one event.
 */
package app.camera.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityCameraBinding;
import app.event.EventKind;
import app.playback2.IndexListener;
import app.recorder.CameraController;
import kotlin.ResultKt;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body of CameraActivity.onEvent: updates the camera screen for
 * the given event.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity$onEvent$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class OnEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Raw event code. The kind switch reads EventKind.kindOf of it, while the later checks compare
    // the code itself, so the two can differ.
    public final int state;
    public final CameraActivity activity;

    public OnEventContinuation(int state, CameraActivity activity, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance through create and runs it straight away with Unit, so
        // one object is never run twice.
        return ((OnEventContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnEventContinuation(state, activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before any view is touched.
        ResultKt.throwOnFailure(result);
        int kind = EventKind.kindOf(state);
        // Kinds 0 and 1 go to the final else; any kind other than 0 to 4 falls through every
        // branch and changes no layout.
        if (kind != 0 && kind != 1) {
            if (kind != 2 && kind != 3) {
                if (kind == 4) {
                    CameraActivity activity = this.activity;
                    CameraActivity.Companion companion = CameraActivity.Companion;
                    activity.getRecordViewModel().getCurrentTrend().clear();
                    CameraController cameraController = activity.cameraRecorder;
                    if (cameraController != null) {
                        cameraController.mode = 2;
                    }
                    IndexListener indexListener = activity.indexListener;
                    if (indexListener != null) {
                        indexListener.onIndexChanged(activity.getRecordViewModel().pendingCount);
                    }
                    activity.releaseCamera();
                    RecordViewModel recordViewModel = activity.getRecordViewModel();
                    // Toggles step: 2 becomes 1, and any other value, such as 0 or 1, becomes 2.
                    recordViewModel.step = recordViewModel.step == 2 ? 1 : 2;
                    activity.paused = true;
                }
            } else {
                FrameLayout fragmentHeader2 = ((ActivityCameraBinding) activity.getBinding()).fragmentHeader;
                Intrinsics.checkNotNullExpressionValue(fragmentHeader2, "binding.fragmentHeader");
                fragmentHeader2.setVisibility(View.GONE);
                FrameLayout fragmentBottom2 = ((ActivityCameraBinding) activity.getBinding()).fragmentBottom;
                Intrinsics.checkNotNullExpressionValue(fragmentBottom2, "binding.fragmentBottom");
                fragmentBottom2.setVisibility(View.GONE);
                ConstraintLayout layoutTutorial2 = ((ActivityCameraBinding) activity.getBinding()).layoutTutorial;
                Intrinsics.checkNotNullExpressionValue(layoutTutorial2, "binding.layoutTutorial");
                layoutTutorial2.setVisibility(View.GONE);
                ((ActivityCameraBinding) activity.getBinding()).layoutTutorial.setVisibility(View.GONE);
                // Code 3 always starts the filter; other kind 2 or 3 codes start it only while
                // busyLiveData holds TRUE, and a null or FALSE value starts nothing.
                if (state == 3) {
                    CameraActivity.launchCoroutineWithAction(activity, new OnEventFirstAction(activity));
                } else if (Intrinsics.areEqual(activity.getRecordViewModel().busyLiveData.getValue(), Boolean.TRUE)) {
                    CameraActivity.launchCoroutineWithAction(activity, new OnEventSecondAction(activity));
                }
            }
        } else {
            FrameLayout fragmentHeader = ((ActivityCameraBinding) activity.getBinding()).fragmentHeader;
            Intrinsics.checkNotNullExpressionValue(fragmentHeader, "binding.fragmentHeader");
            fragmentHeader.setVisibility(View.VISIBLE);
            FrameLayout fragmentBottom = ((ActivityCameraBinding) activity.getBinding()).fragmentBottom;
            Intrinsics.checkNotNullExpressionValue(fragmentBottom, "binding.fragmentBottom");
            fragmentBottom.setVisibility(View.VISIBLE);
            ConstraintLayout layoutTutorial = ((ActivityCameraBinding) activity.getBinding()).layoutTutorial;
            Intrinsics.checkNotNullExpressionValue(layoutTutorial, "binding.layoutTutorial");
            layoutTutorial.setVisibility(View.VISIBLE);
        }

        // Checks the raw code, not the kind, so this teardown also runs after whichever kind
        // branch ran above.
        if (state == 2 || state == 4) {
            CameraActivity activity = this.activity;
            CameraActivity.Companion companion = CameraActivity.Companion;
            activity.getRecordViewModel().getCurrentTrend().clear();
            // The countdown, back, rescan, stop and outfit rescan views are all hidden, leaving
            // none of the recording controls on screen.
            View tvCountdown = ((ActivityCameraBinding) activity.getBinding()).tvCountdown;
            Intrinsics.checkNotNullExpressionValue(tvCountdown, "binding.tvCountdown");
            tvCountdown.setVisibility(View.GONE);
            View btnRecordBack = ((ActivityCameraBinding) activity.getBinding()).btnRecordBack;
            Intrinsics.checkNotNullExpressionValue(btnRecordBack, "binding.btnRecordBack");
            btnRecordBack.setVisibility(View.GONE);
            View btnRescan = ((ActivityCameraBinding) activity.getBinding()).btnRescan;
            Intrinsics.checkNotNullExpressionValue(btnRescan, "binding.btnRescan");
            btnRescan.setVisibility(View.GONE);
            View btnStop = ((ActivityCameraBinding) activity.getBinding()).btnStop;
            Intrinsics.checkNotNullExpressionValue(btnStop, "binding.btnStop");
            btnStop.setVisibility(View.GONE);
            View btnOutfitRescan = ((ActivityCameraBinding) activity.getBinding()).btnOutfitRescan;
            Intrinsics.checkNotNullExpressionValue(btnOutfitRescan, "binding.btnOutfitRescan");
            btnOutfitRescan.setVisibility(View.GONE);
            if (activity.timeFilter != null) {
                activity.timeFilter.stop();
            }
            // Pending hide callbacks are removed before handler is cleared, since after nulling no
            // reference is left here to cancel them through.
            Runnable runnable = activity.hideRunnable;
            if (runnable != null) {
                Handler handler = activity.handler;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            activity.handler = null;
            // While an export is still running, the recorder is not restarted and only the
            // tutorial flag is cleared; when idle, the controller restarts in the same mode as the
            // event code, 2 or 4.
            if (!activity.getRecordViewModel().isExportIdle()) {
                this.activity.showingTutorial = false;
            } else {
                CameraController cameraController = this.activity.cameraRecorder;
                if (cameraController != null) {
                    cameraController.mode = state;
                    cameraController.start();
                }
            }
            if (state == 2) {
                // Only code 2 hides the outfit result image; code 4 leaves it as it was.
                View ivOutfitResult = ((ActivityCameraBinding) this.activity.getBinding()).ivOutfitResult;
                Intrinsics.checkNotNullExpressionValue(ivOutfitResult, "binding.ivOutfitResult");
                ivOutfitResult.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
