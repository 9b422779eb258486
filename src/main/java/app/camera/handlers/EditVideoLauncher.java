/*
 * Coroutine body that hands a finished recording to the edit screen. When it runs, it clears the
 * record view model's ready flag and hides the camera activity's loading indicator. It then starts
 * the edit activity with the video passed as an intent extra. VideoFileReadyCoroutine launches it
 * on the activity's main dispatcher once the file's duration has been read.
 */
package app.camera.handlers;

import android.app.Activity;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import app.media.model.Video;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity$videoFileReady$1$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class EditVideoLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity cameraActivity;
    public final Video video;

    public EditVideoLauncher(CameraActivity cameraActivity, Video video, Continuation<? super EditVideoLauncher> continuation) {
        super(2, (Continuation) continuation);
        this.cameraActivity = cameraActivity;
        this.video = video;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> obj2) {
        return (Continuation) new EditVideoLauncher(this.cameraActivity, this.video, (Continuation) obj2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((EditVideoLauncher) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CameraActivity.Companion companion = CameraActivity.Companion;
        // Clears the ready flag and hides the loading indicator before the edit activity is
        // started.
        this.cameraActivity.getRecordViewModel().setReady(false);
        this.cameraActivity.hideLoading();
        Activity mContext = this.cameraActivity;
        Video videoFile = this.video;
        // These checks throw before any intent is built if either the context or the video is
        // null.
        Intrinsics.checkNotNullParameter(mContext, "context");
        Intrinsics.checkNotNullParameter(videoFile, "videoFile");
        Intent intent = new Intent(mContext, EditVideoActivity.class);
        // The edit screen must read the video under this exact key. Because an object is passed as
        // an extra, the Video class must be Parcelable or Serializable to match a putExtra
        // overload.
        intent.putExtra(
                "extra_video_file1",
                videoFile
        );
        mContext.startActivity(intent);
        return Unit.INSTANCE;
    }
}
