/*
 * Finishes an FFmpeg step whose output replaces the edited video's source: on success it sets the
 * video's url to the output path, advances progress and resumes the waiting coroutine with TRUE;
 * on failure it reports and resumes with FALSE.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.ffmpeg.FfmpegBase;
import app.media.model.Video;

import java.io.File;
import java.util.Objects;

public final class SetOutputPathCallback implements FfmpegBase.ExecutionListener {

   public final ExportVideoService2 service;
   public final Continuation<Boolean> continuation;

   public SetOutputPathCallback(ExportVideoService2 service, Continuation<? super Boolean> continuation) {
      this.service = service;
      this.continuation = (Continuation<Boolean>) continuation;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(File outputFile) {
      Video video = this.service.getVideoEditInfo().video;
      String outputPath = outputFile.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(outputPath, "outputFile.absolutePath");
      // Throws NullPointerException if the edit info holds no video, before any state changes and
      // without resuming the continuation.
      Objects.requireNonNull(video);
      video.url = outputPath;
      int progressBase = this.service.progressBase;
      int nextProgress = progressBase + this.service.progressWeight;
      // A weight of zero or less, or an overflow, keeps the current progress.
      if(nextProgress <= progressBase) {
         nextProgress = progressBase;
      }

      this.service.progressBase = nextProgress;
      this.continuation.resumeWith(Boolean.TRUE);
   }

   @Override
   public void onFailure() {
      this.service.reportFailure();
      // The caller is resumed with FALSE so it stops instead of waiting for ever.
      this.continuation.resumeWith(Boolean.FALSE);
   }
}
