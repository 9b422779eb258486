/*
 * Looks up the exported file as a video record on the IO dispatcher and stores it in pendingVideo.
 * It then tells the export listener and clears started, or reports failure when no record is
 * found.
 */
package export

import app.media.QueryVideoFromUrlSuspend
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExportVideoService2.exportToGalleryCoroutine(file: File) {
    pendingVideo = withContext(Dispatchers.IO) {
        QueryVideoFromUrlSuspend(textOverlayExecutor, file.absolutePath)()
    }
    val video = pendingVideo
    if (video != null) {
        exportListener?.onExportComplete(video)
        started = false
    } else {
        reportFailure()
    }
}
