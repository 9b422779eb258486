/*
 * Handles the end of one FFmpeg run that produced an audio file: on success it points the mixer
 * item at the new file when a positive duration can be read, then advances the service's progress
 * counter; on failure it only reports to the service.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import app.audiomixer.AudioMixerItem;
import kotlin.jvm.internal.Intrinsics;
import app.ffmpeg.FfmpegBase;
import audio.util.MediaDurationReader;
import app.media.model.Audio;

import android.net.Uri;

import java.io.File;

public final class AddOutputItemCallback implements FfmpegBase.ExecutionListener {
   public final AudioMixerItem itemWriter;
   public final Audio itemBuilder;
   public final ExportVideoService2 service;

   public AddOutputItemCallback(AudioMixerItem itemWriter, Audio itemBuilder, ExportVideoService2 service) {
      this.itemWriter = itemWriter;
      this.itemBuilder = itemBuilder;
      this.service = service;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(File outputFile) {
      MediaDurationReader reader = MediaDurationReader.INSTANCE;
      String outputPath = outputFile.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(outputPath, "outputFile.absolutePath");
      long duration = MediaDurationReader.queryDuration(outputPath);
      // A zero or negative duration leaves item.audio unchanged, but progress still advances
      // below.
      if(duration > 0L) {
         AudioMixerItem item = this.itemWriter;
         Audio audio = this.itemBuilder;
         String newPath = outputFile.getAbsolutePath();
         Intrinsics.checkNotNullExpressionValue(newPath, "outputFile.absolutePath");
         // Replaces the audio with a copy carrying the new path and the duration cast to int.
         item.audio = Audio.copy(audio, 0L, (Uri)null, newPath, (String)null,
            (int) duration, 0, (String)null, (String)null, (String)null, 0, 0, false, 4075);
      }

      int progressBase = this.service.progressBase;
      int nextProgress = progressBase + this.service.progressWeight;
      // Keeps progress from going back: base 40 with weight 20 gives 60, but weight -5 gives 35,
      // which is not above 40, so 40 stays.
      if(nextProgress <= progressBase) {
         nextProgress = progressBase;
      }

      this.service.progressBase = nextProgress;
   }

   @Override
   public void onFailure() {
      this.service.reportFailure();
   }
}
