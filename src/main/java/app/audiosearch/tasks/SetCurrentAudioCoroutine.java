/*
 * Coroutine body that stores the given audio as the view model's selectedAudio. The fragment
 * observes that value. invoke builds a fresh instance through create and runs the body
 * immediately, with no suspension.
 */
package app.audiosearch.tasks;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel;

import app.media.model.Audio;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel$setCurrentSelectedAudio$1", f = "SearchAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCurrentAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAudioViewModel viewModel;
    public final Audio audio;

    public SetCurrentAudioCoroutine(SearchAudioViewModel viewModel, Audio audio, Continuation<? super SetCurrentAudioCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.audio = audio;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SetCurrentAudioCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue, unlike postValue, updates the value synchronously and must be called on the
        // main thread, so the coroutine has to run there.
        this.viewModel.selectedAudio.setValue(this.audio);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetCurrentAudioCoroutine(this.viewModel, this.audio, (Continuation) continuation);
    }
}
