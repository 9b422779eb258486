/*
 * Coroutine body that starts a fade export for ZenvaRaViewModel. It marks the model dirty, pauses
 * the fade calculator, reserves an output file under the app's files directory, and builds an
 * FFmpeg command that fades the original audio in at the start and out before the end. It passes
 * that command to the model's FfmpegBase repository. The result arrives later through
 * ExportCallback, installed as the repository's execution listener; the coroutine itself finishes
 * with Unit without waiting.
 */
package zenvara;

import android.app.Application;
import android.content.Context;

import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel;

import app.ffmpeg.FfmpegBase;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel$export$1", f = "ZenvaRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class ZenvaRaExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZenvaRaViewModel model;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the same model and runs its body directly with Unit, so
        // all of the export setup happens within this call.
        ZenvaRaExportCoroutine coroutine = new ZenvaRaExportCoroutine(model, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        ZenvaRaViewModel viewModel = this.model;
        // ExportCallback clears this flag after a successful export.
        viewModel.dirty = true;
        viewModel.fadeCalculator.pause();
        Application application = this.model.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication<App>()");
        Context app = (App) application;
        long millis = System.currentTimeMillis();
        String url = this.model.getAudioMixerItem().originalAudio.url;
        // The name joins the current time in milliseconds with the original file's extension, e.g.
        // 1234 and song.mp3 give 1234.mp3; an input with no extension gives a name ending in a
        // dot.
        String output = millis + "." + FilesKt.getExtension(new File(url));
        Intrinsics.checkNotNullParameter(output, "name");
        File filesDir = app.getFilesDir();
        File file2 = new File(filesDir, "audio_dir");
        // audio_dir is created on the first export, parents included.
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file1 = new File(file2, output);
        // A leftover file with the same name is removed, so FFmpeg does not find an existing
        // output.
        if (file1.exists()) {
            file1.delete();
        }
        String inputUri = this.model.getAudioMixerItem().originalAudio.url;
        File inputFile = new File(inputUri);
        ZenvaRaViewModel exportModel = this.model;
        FfmpegBase ffmpeg = exportModel.repository;
        // volumeEvent supplies the fade-in length and progressEvent the fade-out length, both in
        // seconds; if either is null, NullPointerException is thrown.
        Object fadeInValue = exportModel.volumeEvent.getValue();
        Intrinsics.checkNotNull(fadeInValue);
        float floatIn = ((Number) fadeInValue).floatValue();
        Object fadeOutValue = exportModel.progressEvent.getValue();
        Intrinsics.checkNotNull(fadeOutValue);
        float floatOut = ((Number) fadeOutValue).floatValue();
        // The fade-out start is the duration (ms) in seconds minus the fade-out length, e.g.
        // 30000 and 2.7 give st=27.3. A fade-out longer than the clip gives a negative start.
        float duration = exportModel.getAudioMixerItem().originalAudio.duration;
        // Fade in from the start, fade out before the end, copy the video stream unchanged
        String commandStr = new StringBuilder().append("-i ").append(ffmpeg.quotePath(inputFile))
                .append(" -af afade=t=in:st=0:d=").append(floatIn)
                .append(",afade=t=out:st=").append(duration / 1000f - floatOut)
                .append(":d=").append(floatOut).append(" -c:v copy ")
                .append(ffmpeg.quotePath(file1)).toString();
        // The repository gets the output file and the source duration in milliseconds along with
        // the command.
        ffmpeg.executeCommand(commandStr, file1, duration);
        // ExportCallback handles onStart, onSuccess and onFailure for this execution and updates
        // the same model.
        ffmpeg.executionListener = new ExportCallback(exportModel);
        return Unit.INSTANCE;
    }

    public ZenvaRaExportCoroutine(ZenvaRaViewModel model, Continuation<? super ZenvaRaExportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ZenvaRaExportCoroutine(model, (Continuation) completion);
    }
}
