/*
 * Exports an edited video from a foreground service that other components also bind to in-process.
 * A start command reads the edit data, posts the notification and, on an IO coroutine, either
 * saves the source video unchanged or prepares each audio item. Each item may be looped, trimmed,
 * padded or delayed by FFmpeg executors, with each step awaited through suspendCoroutine. All
 * tracks are then mixed into one mp3 that is handed to callbacks. Every executor reports to
 * onProgress, which turns step-local percentages into an overall value using the shared
 * progressBase and progressWeight fields. The started and failed flags stop a second run while
 * this instance lives.
 */
package com.torvozo.studio.p30_time_warp.feature.export

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaMetadataRetriever
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import app.audiomixer.AudioMixerItem
import com.warptime.tiktokfilter.timewarpscan.R
import app.audio2.FfmpegCutter
import export.AddOutputItemCallback
import export.ExportListener
import export.HiltBaseService
import export.SaveVideoCallback
import export.exportToGalleryCoroutine
import export.mergeAudioCoroutine
import export.ServiceExportCallback
import export.ServiceExportCallbackAlt
import app.ffmpeg.AddAudioToVideoExecutor
import app.ffmpeg.ExtractTask
import app.ffmpeg.FfmpegBase
import app.ffmpeg.MergeTask
import app.ffmpeg.ReverseTask
import app.ffmpeg.SpeedTask
import app.base2.MediaScanHelper
import java.io.File
import java.io.FileInputStream
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import audio.util.MediaDurationReader
import app.media.model.Audio
import app.media.model.Video
import app.media.model.VideoEditInfo
import app.media.LocalVideoProvider
import storage.ExportFileRepository
import app.editor.VideoExport

class ExportVideoService2 : HiltBaseService(), ServiceConnection,
    FfmpegBase.ProgressListener {
    private val binder = LocalBinder()

    @Inject
    lateinit var textOverlayExecutor: LocalVideoProvider

    @Inject
    lateinit var cutAudioExecutor: FfmpegCutter

    @Inject
    lateinit var mergeAudioExecutor: SpeedTask

    @Inject
    lateinit var scaleFileExecutor: ExtractTask

    @Inject
    lateinit var mixFileExecutor: MergeTask

    @Inject
    lateinit var addAudioToVideoExecutor: AddAudioToVideoExecutor

    @Inject
    lateinit var floatingItemToVideoExecutor: ReverseTask

    @Inject
    lateinit var exportFileRepository: ExportFileRepository
    /**
     * Main-thread scope used only to deliver listener callbacks and the gallery step, whatever
     * thread the work runs on.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val progressLiveData = MutableLiveData<Int>()
    lateinit var videoEditInfo: VideoEditInfo
    lateinit var videoTextExports: ArrayList<VideoExport>
    /**
     * started, failed and pendingVideo together gate onStartCommand: a run begins only when all
     * three say the service is idle.
     */
    @JvmField var started = false
    @JvmField var failed = false
    /**
     * progressBase is the percentage already finished by completed steps, and progressWeight is
     * the share of 100 given to each step.
     */
    @JvmField var progressBase = 0
    /**
     * Starts at 2, so with no per-item steps the bar is split into halves (weight 50).
     */
    var totalExportCount = 2
    @JvmField var progressWeight = 100
    @JvmField var pendingVideo: Video? = null
    /**
     * Replaced by a timestamped name when a run starts; it becomes both the notification text and
     * the saved display name.
     */
    private var outputName = "${System.currentTimeMillis()}.mp4"
    @JvmField var exportListener: ExportListener? = null

    /**
     * Hands back the LocalBinder so a bound client can reach this instance, set exportListener and
     * read its fields.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, and startForeground in onStartCommand
        // posts on this channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID, "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(
                NotificationManager::class.java
            )
            manager!!.createNotificationChannel(serviceChannel)
        }
        // Every executor reports progress here, so onProgress gets all FFmpeg progress regardless
        // of which step is running.
        cutAudioExecutor.progressListener = this
        mergeAudioExecutor.progressListener = this
        scaleFileExecutor.progressListener = this
        mixFileExecutor.progressListener = this
        addAudioToVideoExecutor.progressListener = this
        floatingItemToVideoExecutor.progressListener = this
    }

    /**
     * Listeners are detached before the service goes away so the executors no longer call back
     * into a destroyed instance.
     */
    override fun onDestroy() {
        cutAudioExecutor.progressListener = null
        mergeAudioExecutor.progressListener = null
        scaleFileExecutor.progressListener = null
        mixFileExecutor.progressListener = null
        addAudioToVideoExecutor.progressListener = null
        floatingItemToVideoExecutor.progressListener = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the first start command while idle does any work; repeated starts, starts after a
        // failure, or a null intent just return.
        if (!started && intent != null && !failed && pendingVideo == null) {
            started = true
            // The non-null assertion throws if the intent lacks the edit data, so callers should
            // build it with createIntent.
            videoEditInfo = intent.getParcelableExtra<VideoEditInfo>(EXTRA_VIDEO_EXPORT_DATA)!!
            videoTextExports = intent.getSerializableExtra(EXTRA_VIDEO_TEXT_EXPORTS) as ArrayList<VideoExport>
            // The pattern uses 12-hour fields plus an AM/PM marker, so two exports started in the
            // same second get the same file name.
            outputName = "${DateFormat.format("yyyy_MM_dd_hh_mm_ss_a", Date())}.mp4"
            val notificationIntent = ExportVideoActivity.createIntent(this, videoEditInfo, videoTextExports)
            // Tapping the notification reopens the export screen with the same data;
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.export))
                .setSmallIcon(R.drawable.ic_notify)
                .setContentText(outputName)
                .setContentIntent(pendingIntent)
                .build()
            // Runs before any work starts so the service can keep running while FFmpeg jobs run in
            // the background.
            startForeground(1, notification)
            // With no audio items and no text layers nothing needs processing, so the source file
            // is saved as it is.
            if (videoEditInfo.audioMixerItems.isEmpty() && videoTextExports.isEmpty()) {
                CoroutineScope(Dispatchers.IO).launch { saveExportedFile(File(videoEditInfo.video.url)) }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Every trimmed or padded audio item adds one step to the progress split
                    for (item in videoEditInfo.audioMixerItems) {
                        // For example, one item whose length differs from its audio and that
                        // starts 2 s in makes 2+1+1 = 4 steps, so each step gets 25.
                        if (item.duration != item.audio.duration) totalExportCount++
                        if (item.startTime / 1000 <= 0 && (videoEditInfo.video.duration - item.endTime) / 1000 <= 0) continue
                        totalExportCount++
                    }
                    // Integer division: 3 steps give 33 each, so the bar can stop short of 100
                    // when the steps finish.
                    progressWeight = 100 / totalExportCount
                    exportAudioTracks()
                }
            }
        }
        // START_NOT_STICKY means the system will not recreate the service after killing it, so an
        // export cut off this way is not resumed.
        return START_NOT_STICKY
    }

    /**
     * Cuts one item's audio to its item duration and suspends until the cutter's callback resumes
     * with success or failure.
     */
    private suspend fun trimAudioItem(item: AudioMixerItem, isDurationCut: Boolean): Boolean = suspendCoroutine { continuation ->
        val audio = item.audio
        val inputFile = File(audio.url)
        val name = "${System.currentTimeMillis()}.${inputFile.extension}"
        val outputDir = File(filesDir, OUTPUT_AUDIO_DIR)
        if (!outputDir.exists()) outputDir.mkdirs()
        val outputFile = File(outputDir, name)
        if (outputFile.exists()) outputFile.delete()
        // Times are in milliseconds and are divided by 1000 into seconds for the cutter.
        var start = 0
        var end = item.duration
        // For example, duration 10000 with offset 3000 and one loop gives a cut from 3.0 s to 13.0
        // s; with no loop it gives 3.0 s to 10.0 s.
        if (isDurationCut) {
            start = audio.durationAudioStart
            // The cut window is shifted by the start offset when the offset exceeds the length or the audio loops
            if (start > end || audio.countLoop >= 1) end += start
        }
        val executor = cutAudioExecutor
        executor.cutAudio(start / 1000f, end / 1000f, inputFile, outputFile)
        executor.executionListener = ExportCallback(item, audio, this, continuation)
    }

    /**
     * Finishes one trim: it points the item at the new file and resumes the waiting coroutine.
     */
    internal class ExportCallback(
        private val item: AudioMixerItem,
        private val audio: Audio, private val service: ExportVideoService2, private val continuation: Continuation<Boolean>
    ) : FfmpegBase.ExecutionListener {
        override fun onStart() {}
        override fun onSuccess(file: File) {
            val duration = MediaDurationReader.queryDuration(file.absolutePath)
            // The item's audio is swapped for a copy that uses the trimmed file and its measured
            // duration, so later steps read the new file.
            item.audio = Audio.copy(audio, 0, null, file.absolutePath, null, duration.toInt(), 0, null, null, null, 0, 0, false, 4075)
            // The step's weight is added only when the sum grows, which means a positive weight
            // and no Int overflow.
            if (service.progressBase + service.progressWeight > service.progressBase) {
                service.progressBase += service.progressWeight
            }
            continuation.resume(true)
        }

        /**
         * Reports the failure first, then resumes with false so exportAudioTracks stops before any
         * further step or the final mix.
         */
        override fun onFailure() {
            service.reportFailure()
            continuation.resume(false)
        }
    }

    /**
     * Handles items one after another; any step that ends with false returns at once, so neither
     * the mix nor the save runs.
     */
    suspend fun exportAudioTracks() {
        for (item in videoEditInfo.audioMixerItems) {
            val audio = item.audio
            // An item with a start offset is first looped (when it has loops) and then cut with
            // that offset; other items are cut only when their length differs from the audio.
            if (audio.durationAudioStart > 0) {
                val countLoop = audio.countLoop
                if (countLoop > 0) {
                    val merged = suspendCoroutine<Boolean> { continuation ->
                        val loopAudio = item.audio
                        val inputFile = File(loopAudio.url)
                        val name = "${System.currentTimeMillis()}.${inputFile.extension}"
                        val outputDir = File(filesDir, OUTPUT_AUDIO_DIR)
                        if (!outputDir.exists()) outputDir.mkdirs()
                        val outputFile = File(outputDir, name)
                        if (outputFile.exists()) outputFile.delete()
                        val executor = mergeAudioExecutor
                        // Repeat the audio until it covers all loops of the item
                        val inputs = ArrayList<File>()
                        // For example, 2 loops of a 5000 ms item give 15000 ms; with 4000 ms audio
                        // the loop adds inputs at 0, 4000, 8000 and 12000, which makes 4 copies.
                        val totalDuration = (countLoop + 1) * item.duration
                        var position = 0
                        while (position < totalDuration) {
                            inputs.add(File(loopAudio.url))
                            position += loopAudio.duration
                        }
                        val args = ArrayList<String>()
                        val concatFilter = StringBuilder()
                        inputs.forEachIndexed { index, input ->
                            concatFilter.append("[$index:a:0]")
                            args.add("-i")
                            args.add("\"${input.absolutePath}\"")
                        }
                        concatFilter.append("concat=n=${inputs.size}:v=0:a=1[outa]")
                        args.add("-filter_complex")
                        args.add("\"$concatFilter\"")
                        args.add("-map")
                        args.add("[outa]")
                        // The concatenated stream is cut to the loop total in whole seconds, here
                        // -t 15.
                        args.add("-t ${totalDuration / 1000}")
                        args.add("\"${outputFile.absolutePath}\"")
                        executor.executeCommand(args.joinToString(" "), outputFile, totalDuration.toFloat())
                        // SaveVideoCallback resumes the continuation; a false result stops the
                        // export.
                        executor.executionListener = SaveVideoCallback(this, item, loopAudio, continuation)
                    }
                    if (!merged) return
                }
                if (!trimAudioItem(item, true)) return
            } else {
                if (item.duration != item.audio.duration) {
                    if (!trimAudioItem(item, false)) return
                }
            }
            // Uses the same whole-second test as the step count in onStartCommand, so an offset
            // under one second counts as none.
            if (item.startTime / 1000 > 0 || (videoEditInfo.video.duration - item.endTime) / 1000 > 0) {
                val video = videoEditInfo.video
                val audio = item.audio
                val name = "${System.currentTimeMillis()}.${File(audio.url).extension}"
                val outputDir = File(filesDir, OUTPUT_AUDIO_DIR)
                if (!outputDir.exists()) outputDir.mkdirs()
                val outputFile = File(outputDir, name)
                if (outputFile.exists()) outputFile.delete()
                val executor = scaleFileExecutor
                // For example, a 30000 ms video with an item ending at 25000 and starting at 2000
                // gives the filter [0]apad='pad_dur=5s',adelay=2s|2s[a] with -map [a].
                val padding = (video.duration - item.endTime) / 1000
                val padFilter = if (padding > 0) "apad='pad_dur=${padding}s'" else ""
                val separator = if (TextUtils.isEmpty(padFilter)) "" else ","
                // Only the delay filter names an output label, so without a delay the command
                // carries no -map and uses the filter's default output.
                val delayFilter = if (item.startTime / 1000 == 0) "" else "${separator}adelay=${item.startTime / 1000}s|${item.startTime / 1000}s[a]"
                val mapFilter = if (TextUtils.isEmpty(delayFilter)) "" else "-map [a]"
                val filterArg = "-filter_complex \"" + "[0]$padFilter$delayFilter\""
                val padded = suspendCoroutine<Boolean> { continuation ->
                    executor.executeCommand(
                        "-i \"${item.audio.url}\" $filterArg $mapFilter \"$outputFile\"", outputFile, video.duration.toFloat()
                    )
                    // The loop waits for the padding command to finish before going on to the
                    // next item.
                    val outputCallback = AddOutputItemCallback(item, audio, this)
                    executor.executionListener = object : FfmpegBase.ExecutionListener {
                        override fun onStart() {
                            outputCallback.onStart()
                        }

                        override fun onSuccess(file: File) {
                            outputCallback.onSuccess(file)
                            continuation.resume(true)
                        }

                        override fun onFailure() {
                            outputCallback.onFailure()
                            continuation.resume(false)
                        }
                    }
                }
                // A failed padding has already reported the failure, so the final mix is skipped.
                if (!padded) return
            }
        }
        // Builds one FFmpeg command that scales each input's volume and mixes them all into a
        // single mp3 cut to the video length.
        var filter = "-filter_complex \""
        if (videoEditInfo.audioMixerItems.size > 0) {
            val name = "${System.currentTimeMillis()}.mp3"
            val outputDir = File(filesDir, OUTPUT_AUDIO_DIR)
            if (!outputDir.exists()) outputDir.mkdirs()
            val outputFile = File(outputDir, name)
            if (outputFile.exists()) outputFile.delete()
            val executor = mixFileExecutor
            val audioMixerItems = videoEditInfo.audioMixerItems
            val video = videoEditInfo.video
            val items = ArrayList<AudioMixerItem>()
            // Tells whether the source video has its own sound; any failure to read it counts as
            // no sound.
            val hasAudio = try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(video.url)
                val hasAudioValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                hasAudioValue != null && hasAudioValue == "yes"
            } catch (e: Exception) {
                false
            }
            // The video's own sound track is mixed in as the first input
            if (hasAudio) {
                // The video track is modelled as a copy of the first item, taking the video's URL,
                // volume and duration; the list size check above ensures there is a first item.
                val first = audioMixerItems[0]
                val videoAudio = Audio.copy(audioMixerItems[0].audio, 0, null, video.url, null, 0, 0, null, null, null, 0, 0, false, 4091)
                items.add(first.copy(audio = videoAudio, volume = video.volume, duration = video.duration))
            }
            items.addAll(audioMixerItems)
            // Earlier inputs get larger gains: with 3 inputs the weights are 4, 3.4 and 2.8, so
            // volume 100 on the first input gives volume=4.0.
            var weight = 0f
            var inputs = ""
            var outputs = ""
            items.forEachIndexed { index, mixerItem ->
                inputs = "$inputs-i \"${mixerItem.audio.url}\" "
                if (index == 0) {
                    weight = (items.size + 1 - index).toFloat()
                } else {
                    weight -= 0.6f
                }
                filter = filter + "[" + index + "]volume=" + mixerItem.volume / 100.0f * weight + "[a" + index + "];"
                outputs = outputs + "[a" + index + "]"
            }
            executor.executeCommand(
                inputs + filter + outputs + "amix=inputs=" + items.size + "[a]\" -map [a] -t " + video.duration / 1000 +
                    " \"" + outputFile.absolutePath + "\"",
                outputFile, video.duration.toFloat()
            )
            // The mix result goes to ServiceExportCallbackAlt; what happens next is decided there.
            executor.executionListener = ServiceExportCallbackAlt(this)
        } else {
            // Reached only when there are text layers but no audio items: the video's own sound is
            // extracted at its volume through a one-input amix.
            val name = "${System.currentTimeMillis()}.mp3"
            val outputDir = File(filesDir, OUTPUT_AUDIO_DIR)
            if (!outputDir.exists()) outputDir.mkdirs()
            val outputFile = File(outputDir, name)
            if (outputFile.exists()) outputFile.delete()
            val executor = mixFileExecutor
            val video = videoEditInfo.video
            executor.executeCommand(
                "-i \"" + video.url + "\" " +
                    "-filter_complex \"" + "[0]volume=" + video.volume / 100.0f + "[a0];" +
                    "[a0]amix=inputs=1[a]\" -map [a] \"" + outputFile.absolutePath + "\"",
                outputFile, video.duration.toFloat()
            )
            executor.executionListener = ServiceExportCallback(this)
        }
    }

    /**
     * Clearing started and setting failed makes onStartCommand ignore later starts; the listener
     * is told on the main thread.
     */
    fun reportFailure() {
        failed = true
        started = false
        scope.launch { exportListener?.onExportError() }
    }

    fun completeExport(file: File) {
        // The mixed sound goes into the video (after the text and sticker layers are burned in),
        // then MergeCallback saves the result; this runs on IO so the caller's thread is not blocked.
        CoroutineScope(Dispatchers.IO).launch { mergeAudioCoroutine(file) }
    }

    /**
     * Publishes the finished video under outputName in the shared video directory, reporting
     * failure if any part throws.
     */
    fun saveExportedFile(file: File) {
        val repo = exportFileRepository
        val s = outputName
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                val videoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val values = ContentValues()
                // The row stays pending, hidden from other apps, while bytes are written, and is
                // made visible by the update below.
                values.put(MediaStore.Video.Media.IS_PENDING, 1)
                values.put(MediaStore.Video.Media.DISPLAY_NAME, s)
                values.put(MediaStore.Video.Media.RELATIVE_PATH, MediaScanHelper.videoDirectory)
                // A null URI means the row could not be created, which falls through to
                // reportFailure.
                val uri = repo.context.contentResolver.insert(videoUri, values)
                if (uri != null) {
                    val os = repo.context.contentResolver.openOutputStream(uri)
                    FileInputStream(file).use { input ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val len = input.read(buffer)
                            if (len <= 0) break
                            os!!.write(buffer, 0, len)
                        }
                    }
                    os?.close()
                    values.put(MediaStore.Video.Media.IS_PENDING, 0)
                    repo.context.contentResolver.update(uri, values, null, null)
                    values.clear()
                    val dir = File(
                        Environment.getExternalStorageDirectory(),
                        MediaScanHelper.videoDirectory
                    )
                    dir.mkdirs()
                    // The saved file's path is built from the relative path and display name, and
                    // the Video handed on is then looked up by that path in MediaStore.
                    val outputFile = File(dir, s)
                    // The path is handed to the gallery step on the main scope, and the early
                    // return skips the failure report below.
                    scope.launch { exportToGalleryCoroutine(outputFile) }
                    return
                }
                reportFailure()
            } catch (e: Exception) {
                reportFailure()
                e.printStackTrace()
            }
        } else {
            try {
                val dir = File(
                    Environment.getExternalStorageDirectory(),
                    MediaScanHelper.videoDirectory
                )
                dir.mkdirs()
                val outputFile = File(dir, s)
                // copyTo does not overwrite by default, so an existing file with the same name
                // throws and is reported as a failure.
                file.copyTo(outputFile)
                MediaScanHelper.insertVideo(repo.context, outputFile.absolutePath)
                scope.launch { exportToGalleryCoroutine(outputFile) }
            } catch (e: Exception) {
                reportFailure()
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a step's 0–100 progress into its slice of the whole export.
     */
    override fun onProgress(progress: Int) {
        // For example, 40% of a step with weight 25 after one finished step (base 25) gives 0.4 ×
        // 25 + 25 = 35.
        val progressValue = (progress / 100f * progressWeight + progressBase).roundToInt()
        // Assigning value directly is allowed by LiveData only on the main thread.
        progressLiveData.value = progressValue
        // Values above 100 are kept in LiveData but not forwarded to the listener.
        if (progressValue <= 100) {
            scope.launch { exportListener?.onProgress(progressValue) }
        }
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {}
    override fun onServiceDisconnected(name: ComponentName) {}

    /**
     * Gives in-process bound clients direct access to this service instance.
     */
    inner class LocalBinder : Binder() {
        val service: ExportVideoService2
            get() = this@ExportVideoService2
    }

    companion object {
        private const val CHANNEL_ID = "ForegroundServiceChannel"
        const val EXTRA_VIDEO_EXPORT_DATA = "extra_video_export_data"
        const val EXTRA_VIDEO_TEXT_EXPORTS = "extra_video_text_exports"
        const val OUTPUT_AUDIO_DIR = "audio_dir"
        /**
         * Packs the edit data and text layers under the keys that onStartCommand reads; both
         * extras must be present for the non-null reads there.
         */
        fun createIntent(context: Context, videoEditInfo: VideoEditInfo,
                         videoTextExports: ArrayList<VideoExport>): Intent {
            val intent = Intent(context, ExportVideoService2::class.java)
            intent.putExtra(EXTRA_VIDEO_EXPORT_DATA, videoEditInfo)
            intent.putExtra(EXTRA_VIDEO_TEXT_EXPORTS, videoTextExports)
            return intent
        }
    }
}
