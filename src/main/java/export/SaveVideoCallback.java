/*
 * Finishes one FFmpeg audio step for a suspended coroutine: on success it advances the service's
 * progress, swaps the mixer item's audio for a copy pointing at the output file, and resumes the
 * caller with TRUE; on failure it reports to the service and resumes with FALSE.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import app.audiomixer.AudioMixerItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.ffmpeg.FfmpegBase;
import audio.util.MediaDurationReader;
import app.media.model.Audio;

import android.net.Uri;

import java.io.File;

public final class SaveVideoCallback implements FfmpegBase.ExecutionListener {
   public final ExportVideoService2 service;
   public final AudioMixerItem itemWriter;
   public final Audio itemBuilder;
   /**
    * A continuation may be resumed only once, and each branch below resumes it exactly once.
    */
   public final Continuation<Boolean> continuation;

   public SaveVideoCallback(ExportVideoService2 service, AudioMixerItem itemWriter, Audio itemBuilder, Continuation<? super Boolean> continuation) {
      this.service = service;
      this.itemWriter = itemWriter;
      this.itemBuilder = itemBuilder;
      this.continuation = (Continuation<Boolean>) continuation;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(File outputFile) {
      int progressBase = this.service.progressBase;
      int nextProgress = progressBase + this.service.progressWeight;
      int updated = nextProgress;
      // A non-positive weight or an int overflow leaves progress unchanged: base 90 with weight 0
      // stays 90.
      if(nextProgress <= progressBase) {
         updated = progressBase;
      }

      this.service.progressBase = updated;
      MediaDurationReader reader = MediaDurationReader.INSTANCE;
      String outputPath = outputFile.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(outputPath, "outputFile.absolutePath");
      // Unlike AddOutputItemCallback, the duration is not checked here, so a zero or negative
      // value is stored as it is.
      int duration = (int) MediaDurationReader.queryDuration(outputPath);
      AudioMixerItem item = this.itemWriter;
      Audio audio = this.itemBuilder;
      String newPath = outputFile.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(newPath, "outputFile.absolutePath");
      item.audio = Audio.copy(audio, 0L, (Uri)null, newPath, (String)null, duration,
         0, (String)null, (String)null, (String)null, 0, 0, false, 4075);
      // Resumes last, after item.audio is set, so the caller sees the new path.
      this.continuation.resumeWith(Boolean.TRUE);
   }

   @Override
   public void onFailure() {
      this.service.reportFailure();
      this.continuation.resumeWith(Boolean.FALSE);
   }
}
