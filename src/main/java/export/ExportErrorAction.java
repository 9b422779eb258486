/*
 * Coroutine body that tells the service's export listener an export failed; it has no suspension
 * points, so it finishes in one run. create binds a fresh instance to the same service, and invoke
 * builds one and runs it with Unit.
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

@DebugMetadata(
   f = "ExportVideoService2.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2$exportError$1"
)
public final class ExportErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ExportVideoService2 service;

   public ExportErrorAction(ExportVideoService2 service, Continuation<? super ExportErrorAction> continuation) {
      super(2, (Continuation) continuation);
      this.service = service;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The value argument is ignored; only the service is carried over.
      return (Continuation<Unit>)(Continuation)(new ExportErrorAction(this.service, (Continuation) continuation));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((ExportErrorAction)(Continuation)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any listener call.
      ResultKt.throwOnFailure(result);
      ExportListener listener = this.service.exportListener;
      // With no listener registered, the error is dropped silently.
      if(listener != null) {
         listener.onExportError();
      }

      return Unit.INSTANCE;
   }
}
