/*
 * Writes a bitmap to a JPEG file in the image directory under external storage, then launches
 * SaveImageResultContinuation on the activity's main dispatcher with the file and whether the
 * write succeeded. The write runs in whatever context launched this body, and only the result step
 * is moved to the main dispatcher. The photoRepository check runs before any bytes are written, so
 * an unset repository aborts the save after the directory is created.
 */
package app.camera.handlers;

import android.graphics.Bitmap;
import android.os.Environment;

import app.base2.MediaScanHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body of CameraActivity.saveImage: writes the bitmap as a JPEG
 * and reports the outcome.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity$saveImage$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity activity;
    public final Bitmap bitmap;

    public SaveImageContinuation(CameraActivity activity, Bitmap bitmap, Continuation<? super SaveImageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SaveImageContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveImageContinuation(activity, bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaScanHelper helper = MediaScanHelper.INSTANCE;
        File rootDir = Environment.getExternalStorageDirectory();
        String imageDirectory = MediaScanHelper.imageDirectory;
        File filePath = new File(rootDir, imageDirectory);
        // The mkdirs result is not checked. An existing directory returns false and still works,
        // and a failed creation surfaces as a write error below.
        filePath.mkdirs();
        // Named by the current time in milliseconds, so a clock value of 1234 gives 1234.jpg.
        File file = new File(filePath, System.currentTimeMillis() + ".jpg");
        if (activity.photoRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoRepository");
            throw null;
        }
        boolean success = false;
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            success = true;
        } catch (Exception ignored) {
        }
        CameraActivity activity = this.activity;
        BuildersKt.launch(activity.mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageResultContinuation(success, activity, file, null));
        return Unit.INSTANCE;
    }
}
