/*
 * Adds the sound file to the edited video. When floating text items exist, it first burns them in
 * with one ffmpeg command and suspends until that command reports back. The sound merge then runs
 * on a second executor, whose MergeCallback saves the result or reports failure. videoEditInfo is
 * read again after the burn-in has resumed.
 */
package export

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2
import java.io.File
import kotlin.coroutines.suspendCoroutine

suspend fun ExportVideoService2.mergeAudioCoroutine(tempFile: File) {
    if (videoTextExports.isNotEmpty()) {
        // Burn the floating text overlays into the video first and wait for that export to finish.
        val burned = suspendCoroutine<Boolean> {
            val outputFile = File(filesDir, System.currentTimeMillis().toString() + ".mp4")
            val ffmpegBase = floatingItemToVideoExecutor
            val videoEditInfo = videoEditInfo
            val floatingItems = videoTextExports
            var input = ""
            var inta = videoEditInfo.video
            var filter = ""
            var j = 0
            // Each item becomes one more input and one overlay step on the previous result. With
            // two items the filter is "[0][1]overlay…[v1];[v1][2]overlay…[v2];". Every text sits
            // at the bottom (y=H-h) and shows only between its start and end times, converted from
            // milliseconds to seconds.
            floatingItems.forEach { item ->
                val i = j + 1
                input = "$input -i \"${item.url}\""
                val label1 = if (j == 0) "$j" else "v$j"
                filter =
                    "$filter[$label1][$i]overlay=y=H-h:enable='between(t,${item.startTime / 1000.0},${item.endTime / 1000.0})'[v$i];"
                j = i
            }
            // substring drops the trailing ';'. The last label [vN] is mapped out, where N is the
            // item count. "0:a:0?" copies the first audio track only if one exists.
            ffmpegBase.executeCommand(
                "-i \"${videoEditInfo.video.url}\" $input -filter_complex \"${filter.substring(0, filter.length - 1)}\" -map \"[v${floatingItems.size}]\" -map 0:a:0?" +
                        "  \"${outputFile.absolutePath}\"",
                outputFile,
                inta.duration.toFloat()
            )
            // The continuation is passed to the callback, which must resume it with whether the
            // burn-in succeeded.
            ffmpegBase.executionListener = SetOutputPathCallback(this,it)
        }
        // A failed burn-in has already reported the failure, so the sound is not merged.
        if (!burned) return
    }
    // The timestamp name keeps each export from overwriting an earlier one in filesDir.
    val outputFile1 = File(filesDir, System.currentTimeMillis().toString() + ".mp4")
    addAudioToVideoExecutor.apply {
        val videoEditInfo = videoEditInfo
        // Video comes from the first input and audio from tempFile. The video stream is copied
        // without re-encoding, and the output is cut to the duration divided by 1000.
        videoEditInfo.video.let { video ->
            executeCommand(
                "-i \"${video.url}\" -i \"${tempFile.absolutePath}\" -map 0:v -map 1:a -t ${video.duration / 1000} -c:v copy \"${outputFile1.absolutePath}\"",
                outputFile1,
                video.duration.toFloat()
            )
            executionListener = MergeCallback(this@mergeAudioCoroutine)
        }
    }
}
