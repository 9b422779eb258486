/*
 * Passes an ffmpeg run's result on to the export service: success saves the file, failure reports
 * the failure, and start does nothing.
 */
package export

import app.ffmpeg.FfmpegBase
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2
import java.io.File

class MergeCallback(private val service: ExportVideoService2) : FfmpegBase.ExecutionListener {
    override fun onStart() {

    }

    override fun onSuccess(file: File) {
        service.saveExportedFile(file)
    }

    override fun onFailure() {
        service.reportFailure()
    }
}
