/*
 * Coroutine body, launched on the main dispatcher by FfmpegStatisticsCallback, that hands one
 * progress percentage to the owning task's progressListener. create and invoke build a new
 * instance with the same owner and value, then run invokeSuspend at once with no suspension point.
 * The listener is read when the body runs, not when it was scheduled, so a listener that is set or
 * cleared in between is respected.
 */
package app.ffmpeg;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.ffmpeg.FFBase$enableProcess$1$1", f = "FFBase.kt", l = {}, m = "invokeSuspend")
public final class ProgressNotifyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FfmpegBase owner;
    public final int progressValue;

    public ProgressNotifyContinuation(FfmpegBase owner, int progressValue, Continuation<? super ProgressNotifyContinuation> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.progressValue = progressValue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProgressNotifyContinuation(this.owner, this.progressValue, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProgressNotifyContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        FfmpegBase.ProgressListener listener;
        // Rethrows any failure passed in before touching the listener.
        ResultKt.throwOnFailure($result);

        FfmpegBase fFBase = owner;
        listener = fFBase.progressListener;
        // With no listener set, the value is dropped here. The LiveData still received it in the
        // statistics callback.
        if (listener != null) {
            listener.onProgress(progressValue);
        }
        return Unit.INSTANCE;
    }
}
