/*
 * Builds MP4 files in the app's files directory by handing command objects to a converter that
 * runs asynchronously and reports through the caller's listener. processVideo first makes sure the
 * filter's raw audio resource has a copy under filter_dir, then merges that audio with the given
 * video. processFrames turns a list of frames and a music filter string into a video. Each call
 * stores its converter in exporter, replacing any earlier one. Each output is named by the current
 * time in milliseconds.
 */
package app.camera.handlers

import android.content.Context
import app.filter.MusicFilter
import app.media.convert.Converter
import app.ffmpeg.command.ImagesToVideoCommand
import app.ffmpeg.command.VideoAudioMergeCommand
import photo.FramePhoto
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordRepositoryImpl constructor(private val context: Context) : FrameExporter {
    private var exporter: Converter? = null

    override suspend fun processVideo(pathFull: String, filter: MusicFilter, callback: Converter.ConverterListener) {
        // The resource copy runs on Dispatchers.Default. Any failure along the way yields null,
        // which is reported through callback.onError instead of starting a merge.
        val audioFile = withContext(Dispatchers.Default) {
            Objects.requireNonNull(filter)
            try {
                val folder = File(context.filesDir, "filter_dir")
                if (!folder.exists()) {
                    folder.mkdir()
                }
                val exist = File(folder, filter.fileName)
                // The copy is written to a temporary file and renamed only when complete, so an
                // existing file is whole and is reused.
                if (exist.exists()) {
                    return@withContext exist
                } else {
                    // Bytes go to the .tmp file in 1024-byte chunks. The loop stops as soon as
                    // read returns 0 or less, which includes -1 at end of stream.
                    val ret = File(folder, filter.fileName + ".tmp")
                    try {
                        val ins = context.resources.openRawResource(filter.resId)
                        val fos = FileOutputStream(ret)
                        val buffer = ByteArray(1024)
                        var size = 0
                        try {
                            while (ins.read(buffer).also { size = it } > 0) {
                                fos.write(buffer, 0, size)
                            }
                        } catch (e: Exception) {
                            return@withContext null
                        } finally {
                            ins.close()
                            fos.close()
                        }
                        // A failed rename returns null, so no merge is started.
                        return@withContext if (ret.renameTo(exist)) exist else null
                    } catch (e: Exception) {
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                return@withContext null
            }
        }
        if (audioFile == null) {
            callback.onError("The filter music is null")
            return
        }
        val outFile = File(context.filesDir, System.currentTimeMillis().toString() + ".mp4")
        val audioPath = audioFile.absolutePath
        val outPath = outFile.absolutePath
        val converter = VideoAudioMergeCommand(pathFull, audioPath, outPath)
        // exporter keeps only the latest converter, and the listener is attached before
        // executeAsync starts the command.
        exporter = converter
        converter.listener = callback
        converter.executeAsync()
    }

    override suspend fun processFrames(musicFilter: String, frames: List<FramePhoto>, listener: Converter.ConverterListener) {
        val outFile = File(context.filesDir, System.currentTimeMillis().toString() + ".mp4")
        val framePaths = outFile.absolutePath
        val converter = ImagesToVideoCommand(musicFilter, frames, framePaths)
        exporter = converter
        converter.listener = listener
        converter.executeAsync()
    }
}
