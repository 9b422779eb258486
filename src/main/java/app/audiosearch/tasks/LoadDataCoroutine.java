/*
 * Coroutine body that posts loading true to the view model, launches LoadAudiosCoroutine in the
 * view model's scope, and then posts loading false. As with the other coroutine classes here,
 * invoke builds a fresh instance through create and runs its body immediately.
 */
package app.audiosearch.tasks;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel;


import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel$loadData$1", f = "SearchAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAudioViewModel viewModel;

    // Arity 2 matches invoke's scope and continuation arguments.
    public LoadDataCoroutine(SearchAudioViewModel viewModel, Continuation<? super LoadDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadDataCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.isLoading.postValue(Boolean.TRUE);
        SearchAudioViewModel searchAudioViewModel = this.viewModel;
        // launch only schedules LoadAudiosCoroutine and returns; this body does not wait for it,
        // so the next line runs before that coroutine has finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(searchAudioViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAudiosCoroutine(searchAudioViewModel, null));
        this.viewModel.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDataCoroutine(this.viewModel, (Continuation) continuation);
    }
}
