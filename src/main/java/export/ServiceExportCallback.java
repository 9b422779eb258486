/*
 * Ends the final FFmpeg run of an export: on success the service completes the export with the
 * output file and progress advances by one weight; on failure the service reports it.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import app.ffmpeg.FfmpegBase;

import java.io.File;

public final class ServiceExportCallback implements FfmpegBase.ExecutionListener {
   public final ExportVideoService2 service;

   public ServiceExportCallback(ExportVideoService2 service) {
      this.service = service;
   }

   @Override
   public void onStart() { }

   @Override
   public void onSuccess(File outputFile) {
      // completeExport runs before the progress update, so it sees the old progress value.
      this.service.completeExport(outputFile);
      // advance the accumulated progress by one step, never backwards
      int progressBase = this.service.progressBase;
      int nextProgress = progressBase + this.service.progressWeight;
      int updated = nextProgress;
      if(nextProgress <= progressBase) {
         updated = progressBase;
      }

      this.service.progressBase = updated;
   }

   @Override
   public void onFailure() {
      this.service.reportFailure();
   }
}
