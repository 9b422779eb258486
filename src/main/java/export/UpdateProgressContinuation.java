/*
 * Coroutine body that hands a progress value, captured when it was built, to the service's export
 * listener; it never suspends. create copies the service and progress into a new instance, and
 * invoke builds one and runs it with Unit.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend lambda that forwards a total progress update to the export listener.
 */
@DebugMetadata(
   f = "ExportVideoService2.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2$updateTotalProgress$1"
)
public final class UpdateProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExportVideoService2 service;
    // Fixed at construction, so each update needs its own instance; create carries the same value
    // over.
    public final int progress;

    public UpdateProgressContinuation(
            ExportVideoService2 service,
            int progress,
            Continuation<? super UpdateProgressContinuation> co
    ) {
        super(2, (Continuation) co);
        this.service = service;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> co) {
        // The value argument is ignored.
        return (Continuation<Unit>) (Continuation) new UpdateProgressContinuation(this.service, this.progress, (Continuation) co);
    }

    @Override
    public Object invoke(Object scope, Object co) {
        return ((UpdateProgressContinuation) (Continuation) this.create((CoroutineScope) scope, (Continuation) co)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failure passed in is rethrown instead of reporting progress.
        ResultKt.throwOnFailure(value);
        ExportListener listener = service.exportListener;
        // With no listener, the update is dropped; nothing is queued for later.
        if (listener != null) {
            listener.onProgress(progress);
        }
        return Unit.INSTANCE;
    }
}
