/*
 * Holds the suspended state of an audio export step on the service; when resumed it saves the
 * incoming result, marks itself as resumed and calls the service's exportAudioTracks again with
 * itself as the continuation.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "ExportVideoService2.kt",
   l = {239, 241, 244},
   m = "convertAudioWithMixDuration",
   c = "com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2"
)
public final class ConvertAudioContinuation extends ContinuationImpl {

   // This class does not touch the three arg fields; it only writes result and state.
   public Object firstArg;
   public Object secondArg;
   public Object thirdArg;
   public Object result;
   public int state;

   public final ExportVideoService2 service;

   public ConvertAudioContinuation(ExportVideoService2 service, Continuation<? super ConvertAudioContinuation> continuation) {
      super((Continuation) continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.state |= Integer.MIN_VALUE;
      // Returns whatever exportAudioTracks returns, either a final value or the coroutine
      // suspension marker.
      return this.service.exportAudioTracks((Continuation) this);
   }
}
