/*
 * Runs the search view model's loadLocalData as a coroutine that may suspend once and be resumed
 * later. The label field is a two-step state: 0 means loadLocalData has not yet been called, and 1
 * means it has. If the call suspends, the same instance is resumed through invokeSuspend, sees
 * label 1 and returns Unit without loading again. create and invoke give each launch a fresh
 * instance.
 */
package app.audiosearch.tasks;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs loadLocalData for the search screen, filling searchResults with the device's songs.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel$loadData$1$1", f = "SearchAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAudiosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAudioViewModel viewModel;
    // Starts at 0 and is set to 1 just before the load, so a resume skips straight to the return.
    public int label;

    public LoadAudiosCoroutine(SearchAudioViewModel viewModel, Continuation<? super LoadAudiosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadAudiosCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume, the result holds the outcome of loadLocalData; a failure there is rethrown
        // here.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // Set before the call, because the call may return only after suspending and the later
            // resume must not repeat it.
            this.label = 1;
            Object loaded = LoadLocalDataContinuationKt.loadLocalData(this.viewModel, this);
            // Returning the suspended marker tells the caller that the work goes on later;
            // invokeSuspend is called again when loadLocalData resumes.
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAudiosCoroutine(this.viewModel, (Continuation) continuation);
    }
}
