package app.recorder

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.camera.CameraListener
import app.camera.device.CameraDevice
import app.session.OutfitSession
import com.arthenica.mobileffmpeg.ExecuteCallback
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Runs the preview: frames from the camera go through the scan session (timeFilter) and onto the
 * preview; while a video scan runs each picture is kept, and when the scan ends they become the
 * video at outputPath (video mode) or the last picture is handed over (photo mode).
 * mode is the screen's last event (2 rescan, 4 stop).
 */
class CameraController(
    @JvmField val device: CameraDevice,
    private val listener: CameraListener,
    private val framesDir: File
) {
    /**
     * Starts at 2, the rescan event.
     */
    @JvmField var mode = 2
    @JvmField var handler: Handler? = null
    @JvmField var session: OutfitSession? = null
    @JvmField var photoMode = false
    /**
     * Used for both the preview loop and the encoded video. At 15 fps a frame is requested every
     * 66 ms (1000 / 15 in integer division).
     */
    @JvmField var fps = 15
    @JvmField var outputPath: String? = null
    /** Run on the main thread for a tap on the preview while a scan runs. */
    @JvmField var onScanTap: Runnable? = null
    private var thread: HandlerThread? = null
    private var frameCount = 0
    /** A video scan's frames are being kept and are not yet encoded. */
    private var recordingVideo = false
    private val main = Handler(Looper.getMainLooper())

    /** Starts (or restarts) the preview loop. */
    fun start() {
        // The thread and handler are created only once. A repeated start only restarts the frame
        // loop.
        if (thread == null) {
            val t = HandlerThread("camera").also { it.start() }
            thread = t
            handler = object : Handler(t.looper) {
                override fun handleMessage(msg: android.os.Message) {
                    when (msg.what) {
                        MSG_FRAME -> frame()
                        // A tap on the preview starts a scan (the screen counts the timer's delay down first).
                        MSG_TAP -> if (session?.running != true) main.post { listener.onTimerSelected() } else onScanTap?.let { main.post(it) }
                    }
                }
            }
            main.post { listener.onReady() }
        }
        // Removing pending frames first keeps a single loop; otherwise each start would add
        // another chain of MSG_FRAME messages.
        handler?.removeMessages(MSG_FRAME)
        handler?.sendEmptyMessage(MSG_FRAME)
    }

    /** Begins keeping frames for a new scan. */
    fun startRecording() {
        // Frames from an earlier scan are deleted so the encoder sees only this scan's numbered
        // files.
        framesDir.deleteRecursively()
        framesDir.mkdirs()
        frameCount = 0
        // Photo scans keep no frames, so stop() has nothing to encode for them.
        recordingVideo = !photoMode
    }

    private fun frame() {
        val s = session
        val scanning = s != null && s.running
        // Outside a scan, the camera frame goes to the preview unchanged.
        val out = if (s != null && scanning) s.process(device.nextFrame()) else device.nextFrame()
        device.render(out)
        if (scanning && !photoMode) {
            // Names are zero-padded to five digits, starting at 00001, so they sort in capture
            // order.
            val file = File(framesDir, String.format("%05d.jpg", ++frameCount))
            FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        }
        // Checked after the frame is saved, so the last frame is part of the video.
        if (s != null && scanning && s.finished) {
            finish(out)
        }
        // The loop keeps running after a scan finishes; only stop() and release() remove pending
        // frames.
        handler?.sendEmptyMessageDelayed(MSG_FRAME, 1000L / fps)
    }

    private fun finish(last: Bitmap) {
        if (photoMode) {
            main.post { listener.onBitmapCaptured(last) }
            return
        }
        encode()
    }

    /** The frames kept so far become the video at outputPath. */
    private fun encode() {
        // Cleared first so that a stop() during encoding does not encode again.
        recordingVideo = false
        // Without an outputPath, a timestamped mp4 is made next to framesDir. Its path is then
        // kept, so a later encode writes the same file.
        val out = File(outputPath ?: File(framesDir.parentFile, "${System.currentTimeMillis()}.mp4").path)
        outputPath = out.path
        CameraDevice.encode(framesDir, fps, out, ExecuteCallback { _, code ->
            if (code == 0) listener.onCaptureComplete() else listener.onError(Exception("encode failed: $code"))
        }, Executors.newSingleThreadExecutor())
    }

    /** Stops the preview; a video scan stopped before its end keeps what it has recorded. */
    fun stop() {
        handler?.removeMessages(MSG_FRAME)
        session?.stop()
        // Posted to the camera thread so it runs after any frame being written there. A scan
        // stopped early becomes a shorter video.
        if (recordingVideo && frameCount > 0) handler?.post { encode() }
    }

    fun release() {
        // stop() runs first so its encode is queued before the thread quits; quitSafely still
        // handles messages that are already due.
        stop()
        thread?.quitSafely()
        thread = null
        handler = null
        device.release()
    }

    companion object {
        const val MSG_FRAME = 1
        const val MSG_TAP = 3
    }
}
