/*
 * A coroutine body that calls loadLocalData on the audio view model and ends with Unit. It follows
 * the suspend-lambda state machine. At label 0 it starts the call and returns the suspension
 * marker if loadLocalData suspends. When resumed, label is already 1, so it returns Unit straight
 * away. invoke builds a fresh instance through create, so each run starts at label 0.
 */
package tasks;

import app.audio3.LoadLocalDataCoroutineKt;

import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs loadLocalData for the audio picker, filling its songs, albums and artists.
 */
public final class AudioLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioViewModel viewModel;
    /**
     * 0 before loadLocalData has been called, 1 once it has started.
     */
    public int label;

    public AudioLoadAction(AudioViewModel viewModel, Continuation<? super AudioLoadAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AudioLoadAction) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure from the resumed call is rethrown here, before the label is checked.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // Passing this as the continuation makes invokeSuspend run again when loading
            // finishes.
            Object loaded = LoadLocalDataCoroutineKt.loadLocalData(this.viewModel, this);
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares the view model; the scope passed to invoke is not kept.
        return (Continuation<Unit>) (Continuation) new AudioLoadAction(this.viewModel, (Continuation) continuation);
    }
}
