/*
 * Runs on the main dispatcher after a save attempt: logs a Firebase Analytics event for the
 * outcome, then either opens the saved photo and closes the camera or shows the scan error. On
 * success, the camera's resources are released before PhotoActivity starts, the media scanner is
 * told about the file, and the camera activity finishes.
 */
package app.camera.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.ResultKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body of CameraActivity.saveImage's result step: logs the
 * outcome and opens the saved photo or shows an error.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity$saveImage$1$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveImageResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final CameraActivity activity;
    public final File imageFile;

    public SaveImageResultContinuation(boolean success, CameraActivity activity, File imageFile, Continuation<? super SaveImageResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.success = success;
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SaveImageResultContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveImageResultContinuation(success, activity, imageFile, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean success = this.success;
        Bundle bundle = new Bundle();
        // The same flag goes into the bundle under photo and picks the event name, so success logs
        // photo_success with true and failure logs photo_fails with false.
        bundle.putBoolean("photo", success);
        String eventName = success ? "photo_success" : "photo_fails";
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(eventName, bundle);
        if (this.success) {
            activity.showingTutorial = false;
            activity.releaseResources();
            Activity context = activity;
            File imageFile = this.imageFile;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageFile, "imageFile");
            Intent intent = new Intent(context, PhotoActivity.class);
            // The File is passed as a Serializable extra under extract_image_file.
            intent.putExtra("extract_image_file", imageFile);
            context.startActivity(intent);
            // The MEDIA_SCANNER_SCAN_FILE broadcast with a file URI asks the media store to index
            // the new JPEG so galleries can list it.
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", this.imageFile.getAbsolutePath()))));
            // finish runs after PhotoActivity has been started, so the camera screen leaves the
            // back stack and back from the photo skips it.
            this.activity.finish();
        } else {
            this.activity.showScanError();
        }
        return Unit.INSTANCE;
    }
}
