/*
 * Handles a run the same way as ServiceExportCallback: success completes the export with the
 * output file and then advances progress by its weight, and failure is reported to the service.
 */
package export;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import app.ffmpeg.FfmpegBase;

import java.io.File;

public final class ServiceExportCallbackAlt implements FfmpegBase.ExecutionListener {
   public final ExportVideoService2 service;

   public ServiceExportCallbackAlt(ExportVideoService2 service) {
      this.service = service;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(File outputFile) {
      this.service.completeExport(outputFile);
      int progressBase = this.service.progressBase;
      int nextProgress = progressBase + this.service.progressWeight;
      int updated = nextProgress;
      // An overflow or a non-positive weight keeps the old value: base Integer.MAX_VALUE plus 1
      // wraps to a negative number, so progress stays put.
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
