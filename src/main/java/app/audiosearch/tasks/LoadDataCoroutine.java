package app.audiosearch.tasks;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel;

import app.util2.ViewBindings;

import functions.Function2;

import app.eventloop.CoroutineScope;

import continuations.DebugMetadata;

import continuations.SuspendLambda;

import coroutines.Continuation;

import extensions.BuildersKt;

import lang.Unit;

import checks.ResultKt;

/**
 * Sets isLoading true then false around starting LoadAudiosCoroutine; the launch does not wait, so
 * loading is cleared almost at once.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel$loadData$1", f = "SearchAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SearchAudioViewModel viewModel;

    public LoadDataCoroutine(SearchAudioViewModel viewModel, Continuation<? super LoadDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((LoadDataCoroutine) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.isLoading.postValue(Boolean.TRUE);
        SearchAudioViewModel searchAudioViewModel = this.viewModel;
        BuildersKt.launch$default(ViewBindings.getViewModelScope(searchAudioViewModel), null, 0, new LoadAudiosCoroutine(searchAudioViewModel, null), 3, null);
        this.viewModel.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDataCoroutine(this.viewModel, (Continuation) continuation);
    }
}
