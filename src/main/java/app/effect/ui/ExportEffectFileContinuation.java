/*
 * Coroutine body that exports the activity's effect-processed audio to a new file and returns that
 * file. It builds a path under the app's files directory, in audio_dir, named from the current
 * time in milliseconds plus ".wav". It removes any existing file with that name, then calls the
 * activity's SaveRecord with the source URL and the target path. create and invoke make a new
 * instance with the same activity and audio, then run invokeSuspend at once, so the whole export
 * happens on whichever dispatcher the caller launched it on.
 */
package app.effect.ui;

import android.app.Activity;
import android.content.Context;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

import app.media.model.Audio;

import common.ActivityRunnable;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity$exportEffectFile$2", f = "AudioEffectActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportEffectFileContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    public final Audio audio;

    public final AudioEffectActivity activity;

    public ExportEffectFileContinuation(AudioEffectActivity activity, Audio audio2, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.audio = audio2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportEffectFileContinuation(this.activity, this.audio, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super File> continuation) {
        return ((ExportEffectFileContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows any failure passed in before doing work.
        ResultKt.throwOnFailure($result);
        Context context = this.activity;
        String name = System.currentTimeMillis() + ".wav";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        File dir = new File(context.getFilesDir(), "audio_dir");
        if (!dir.exists()) {
            // The directory is created on first export and reused after that.
            dir.mkdirs();
        }
        File result = new File(dir, name);
        if (result.exists()) {
            // A leftover file with the same millisecond name is removed so SaveRecord writes to an
            // empty target.
            result.delete();
        }
        try {

            this.activity.SaveRecord(audio.url, result.getAbsolutePath());
        } catch (Exception e) {
            Activity host = this.activity;
            // The error notice goes to the main thread because this body may run off it.
            host.runOnUiThread(new ActivityRunnable(host, 2));
            // fall back to the original audio file when saving fails
            result = new File(this.audio.url);
        }

        return result;
    }
}
