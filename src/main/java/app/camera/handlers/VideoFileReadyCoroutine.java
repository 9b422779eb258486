/*
 * Coroutine body that turns a recorded file path into a Video record and passes it on to the edit
 * screen. It reads the duration of the first audio track with MediaExtractor. It falls back to -1
 * when there is no audio track, the file cannot be read, or the duration cannot be read. The Video
 * gets the current time, the file's URI and its absolute path. It then launches EditVideoLauncher
 * on the activity's main dispatcher to do the navigation.
 */
package app.camera.handlers;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import app.media.model.Video;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity$videoFileReady$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoFileReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity cameraActivity;
    public final String videoPath;

    public VideoFileReadyCoroutine(CameraActivity cameraActivity, String str, Continuation<? super VideoFileReadyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.cameraActivity = cameraActivity;
        this.videoPath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> obj2) {
        return (Continuation) new VideoFileReadyCoroutine(this.cameraActivity, this.videoPath, (Continuation) obj2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((VideoFileReadyCoroutine) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CameraActivity cameraActivity = this.cameraActivity;
        CameraActivity.Companion companion = CameraActivity.Companion;
        RecordViewModel recordViewModel = cameraActivity.getRecordViewModel();
        File videoFile = new File(this.videoPath);
        Objects.requireNonNull(recordViewModel);
        // Duration in milliseconds of the first audio track, or -1 when it cannot be read
        long duration;
        MediaFormat format;
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(videoFile.getPath());
            int trackCount = extractor.getTrackCount();
            format = null;
            int i;
            // The loop stops at the first track whose MIME type starts with audio/. For example,
            // with tracks video/avc then audio/mp4a-latm, i ends at 1 and format holds the audio
            // track's format.
            for (i = 0; i < trackCount; i++) {
                format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                Intrinsics.checkNotNull(mime);
                if (mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    break;
                }
            }
            // i only equals trackCount when no audio track was found, which includes a file with
            // zero tracks. The exception is caught just below, and that discards format even
            // though it holds the last track's format.
            if (i == trackCount) {
                String message = Intrinsics.stringPlus("No audio track found in ", videoFile);
                throw new IOException(message);
            }
        } catch (IOException e) {
            format = null;
        }
        if (format == null) {
            duration = -1L;
        } else {
            try {
                // durationUs is in microseconds; multiplying by 0.001 and truncating gives
                // milliseconds, so 12,345,678 us becomes 12345 ms.
                duration = (long) (format.getLong("durationUs") * 0.001);
            } catch (Exception e) {
                // Any failure while reading the duration also falls back to -1.
                duration = -1L;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.fromFile(videoFile);
        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(videoFile)");
        String absolutePath = videoFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "videoFile.absolutePath");
        // The duration is narrowed to int, which holds milliseconds up to about 24.8 days; a value
        // of -1 passes through unchanged.
        Video video = new Video(currentTimeMillis, uri, absolutePath, null, (int) duration, 0, 0, false, false, false, false,
                0.0F, false, 8168);
        CameraActivity activity = this.cameraActivity;
        // Navigation runs in a separate coroutine, and this body returns without waiting for it.
        BuildersKt.launch(activity.mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditVideoLauncher(activity, video, null));
        return Unit.INSTANCE;
    }
}
