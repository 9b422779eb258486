/*
 * Loads waveform data for an audio file and hands it to the trim seekbar. The coroutine body reads
 * the waveform from the audio's url, stores it on the seekbar, derives the drawn waveform from it
 * and requests a redraw. If no waveform loads, or loading throws an IOException, the seekbar is
 * left as it was.
 */
package app.fragment;

import app.media.model.Audio;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioSeekbar;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.waveform.WaveformData;

@DebugMetadata(
   c = "com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioSeekbar$setAudio$2",
   f = "TrimAudioSeekbar.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TrimSeekbarAudioLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Audio audioInfo;
   public final TrimAudioSeekbar seekbar;

   public TrimSeekbarAudioLoader(Audio audioInfo, TrimAudioSeekbar seekbar, Continuation<? super TrimSeekbarAudioLoader> completion) {
      super(2, (Continuation) completion);
      this.audioInfo = audioInfo;
      this.seekbar = seekbar;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new TrimSeekbarAudioLoader(this.audioInfo, this.seekbar, (Continuation) completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Runs the body at once on a fresh instance and returns Unit, ignoring the scope argument.
      TrimSeekbarAudioLoader loader = new TrimSeekbarAudioLoader(this.audioInfo, this.seekbar, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);

      try {
         // load declares no checked exception; this keeps the IOException handler legal
         if (false) {
            throw (IOException) null;
         }
         WaveformData waveform = WaveformData.load(this.audioInfo.url, null);
         // A null result skips every update, so the seekbar keeps its previous waveform.
         if (waveform != null) {
            TrimAudioSeekbar sb = this.seekbar;
            sb.waveformData = waveform;
            TrimAudioSeekbar.computeWaveform(sb, waveform);
            // postInvalidate can be called from any thread and schedules the redraw on the UI
            // thread.
            sb.postInvalidate();
         }
      } catch (IOException e) {
      }

      return Unit.INSTANCE;
   }
}
