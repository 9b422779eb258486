/*
 * Sets SearchAudioViewModel.showingPreview to a captured boolean as a suspendable two-argument
 * block. launch reaches it through create, which makes a copy tied to the launch's continuation,
 * and then through invokeSuspend, which makes the one write and completes. invoke writes the same
 * value at once when the block is called as an ordinary function.
 */
package com.torvozo.studio.p30_time_warp.feature.audio_search;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty l list records no suspension points, so the block finishes within a single
 * invokeSuspend call.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel$setShowingPreview$1", f = "SearchAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetShowingPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAudioViewModel viewModel;
    public final boolean showing;
    public SetShowingPreviewCoroutine(SearchAudioViewModel viewModel, boolean showing, Continuation<? super SetShowingPreviewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.showing = showing;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetShowingPreviewCoroutine(viewModel, showing, (Continuation) continuation);
    }
    @Override
    public final Object invokeSuspend(Object receiver){
        ResultKt.throwOnFailure(receiver);
        viewModel.showingPreview.setValue(showing);
        return Unit.INSTANCE;
    }


    @Override
    public Object invoke(Object scopeArg, Object continuationArg){
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        SearchAudioViewModel model = this.viewModel;
        boolean value = this.showing;
        new SetShowingPreviewCoroutine(model, value, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // A direct call writes on the caller's thread, and LiveData.setValue requires that to be
        // the main thread.
        model.showingPreview.setValue(showing);
        return unit;
    }
}
