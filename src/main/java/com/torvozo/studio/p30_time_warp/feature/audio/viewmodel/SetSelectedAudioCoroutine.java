/*
 * Carries one selected Audio into AudioViewModel.selectedAudio as a suspendable two-argument block
 * that launch can start. create binds a fresh copy to the launch's continuation, and invokeSuspend
 * then makes the single setValue call. invoke makes the same write when the block is called
 * directly as a function.
 */
package com.torvozo.studio.p30_time_warp.feature.audio.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.media.model.Audio;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel$setCurrentSelectedAudio$1", f = "AudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetSelectedAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioViewModel viewModel;
    public final Audio audio;
    public SetSelectedAudioCoroutine(AudioViewModel viewModel, Audio audio, Continuation<? super SetSelectedAudioCoroutine> continuation) {
        // Arity 2 matches Function2: a coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.audio = audio;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetSelectedAudioCoroutine(viewModel, audio, (Continuation) continuation);
    }
    @Override
    public final Object invokeSuspend(Object receiver){
        ResultKt.throwOnFailure(receiver);
        // LiveData.setValue must run on the main thread. A launch from viewModelScope satisfies
        // that, while a direct invoke on another thread would throw. A null audio is stored as it
        // is.
        viewModel.selectedAudio.setValue(this.audio);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scopeArg, Object continuationArg){
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        AudioViewModel model = this.viewModel;
        Audio selected = this.audio;
        new SetSelectedAudioCoroutine(model, selected, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        model.selectedAudio.setValue(audio);
        return unit;
    }
}
