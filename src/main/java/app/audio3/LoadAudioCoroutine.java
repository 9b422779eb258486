/*
 * Runs a one-shot coroutine that checks whether the file at path exists and posts the outcome to
 * the view model's events: waveform data built from that path when the file is there, or null when
 * it is not. invoke builds a fresh instance through create, tied to the caller's continuation, and
 * runs its invokeSuspend once with Unit. The body has no suspension point, so it finishes in that
 * single call.
 */
package app.audio3;

import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.waveform.WaveformData;

import kotlin.Unit;

/**
 * Links this class to the loadAudio lambda for coroutine debugging; the empty line list matches a
 * body that never suspends.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel$loadAudio$1", f = "AudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final AudioViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies path and viewModel into a new instance, so each launch runs on its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new LoadAudioCoroutine(this.path, this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadAudioCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result passed in carries a failure, before any file work is done.
        ResultKt.throwOnFailure(result);
        if (new File(this.path).exists()) {
            this.viewModel.events.postValue(WaveformData.create(this.path, null));
        } else {
            // Observers of events receive null for a missing file, so they have to treat null as
            // no audio.
            this.viewModel.events.postValue(null);
        }
        return Unit.INSTANCE;
    }

    public LoadAudioCoroutine(String path, AudioViewModel viewModel, Continuation<? super LoadAudioCoroutine> continuation) {
        // Arity 2 matches Function2: invoke receives the scope and the continuation.
        super(2, (Continuation) continuation);
        this.path = path;
        this.viewModel = viewModel;
    }
}
