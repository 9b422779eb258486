/*
 * Runs a trim export for the trim screen's view model: it pauses playback, builds a fresh output
 * file under the app's audio_dir folder, then hands the cut to the model's FfmpegCutter. Results
 * come back through an execution listener set on the cutter just before the cut starts, so the
 * listener must be in place before cutAudio is called. A successful cut with a positive duration
 * is published as a copy of the current Audio pointing at the new file; start, failure and a
 * non-positive duration all make the same onAudioReady call on the model.
 */
package app.fragment;

import android.app.Application;

import app.audio2.FfmpegCutter;
import app.ffmpeg.FfmpegBase;
import app.media.model.Audio;

import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import java.io.File;

import audio.util.MediaDurationReader;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

@DebugMetadata(
   c = "com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel$export$1",
   f = "TrimAudioViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TrimAudioExportJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TrimAudioViewModel viewModel;

   public TrimAudioExportJob(TrimAudioViewModel viewModel, Continuation<? super TrimAudioExportJob> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new TrimAudioExportJob(this.viewModel, (Continuation) completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Builds a fresh job for the given completion and runs its body at once, returning Unit
      // whatever the body yields; the scope argument is not used.
      TrimAudioExportJob job = new TrimAudioExportJob(this.viewModel, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      TrimAudioViewModel model = this.viewModel;
      // isPlaying is set true here and cleared only after a successful cut with a positive
      // duration.
      model.isPlaying = true;
      model.getPlayerWrapper().pause();
      float cutProgress = this.viewModel.cutProgress;
      float startSeconds = this.viewModel.startSeconds;
      Application application = this.viewModel.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "getApplication<App>()");
      App app = (App) application;
      long currentTime = System.currentTimeMillis();
      String inputUrl = this.viewModel.audioInfo.url;
      // The name is the current millisecond time plus the input's extension, so input song.mp3 at
      // time 1234 becomes 1234.mp3; an input with no extension gives a name ending in a dot.
      String name = currentTime + "." + FilesKt.getExtension(new File(inputUrl));
      Intrinsics.checkNotNullParameter(name, "name");
      File file = app.getFilesDir();
      File folder = new File(file, "audio_dir");
      if (!folder.exists()) {
         folder.mkdirs();
      }

      File outputFile = new File(folder, name);
      // A leftover file with the same name is removed so the cut writes a new file.
      if (outputFile.exists()) {
         outputFile.delete();
      }

      FfmpegCutter cutter = model.repository;
      cutter.executionListener = new FfmpegBase.ExecutionListener() {
         @Override
         public void onStart() {
            TrimAudioViewModel.onAudioReady(model, null, 1);
         }

         @Override
         public void onSuccess(File output) {
            MediaDurationReader reader = MediaDurationReader.INSTANCE;
            String path = output.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "outputFile.absolutePath");
            long duration = MediaDurationReader.queryDuration(path);
            // A zero or negative duration is handled the same way as a failed cut.
            if (duration > 0L) {
               Audio audio = model.audioInfo;
               String outputPath = output.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(outputPath, "outputFile.absolutePath");
               Audio trimmed = Audio.copy(
                  audio,
                  0L,
                  null,
                  outputPath,
                  null,
                  (int) duration,
                  0,
                  null,
                  null,
                  null,
                  0,
                  0,
                  false,
                  4075
               );
               model.isPlaying = false;
               model.positionLive.setValue(trimmed);
            } else {
               TrimAudioViewModel.onAudioReady(model, null, 1);
            }
         }

         @Override
         public void onFailure() {
            TrimAudioViewModel.onAudioReady(model, null, 1);
         }
      };
      FfmpegCutter.cutAudio(cutter, cutProgress, startSeconds, new File(model.audioInfo.url), outputFile, 0, 16);
      return Unit.INSTANCE;
   }
}
