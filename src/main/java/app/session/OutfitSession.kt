package app.session

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * The time-warp scan: a line crosses the frame in the chosen direction (mode, the swipe
 * direction); what it has passed stays frozen, the rest is the live frame. The line takes
 * durationMs to cross at fps frames a second.
 */
open class OutfitSession(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var mode = MODE_DOWN
    @JvmField var durationMs = 5000
    @JvmField var fps = 15
    /** How far the line is, in pixels from its start edge. */
    @JvmField var position = 0f
    @JvmField var running = false
    @JvmField var finished = false
    @JvmField var frozen: Bitmap? = null
    @JvmField var lastOutput: Bitmap? = null
    private val linePaint = Paint().apply { color = Color.CYAN; strokeWidth = 4f }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** Starts a new scan from the start edge. */
    open fun start() {
        // A new bitmap for each scan, transparent until frames fill it. Frames passed to process
        // must be width by height, since the bands are cut in frame coordinates.
        frozen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        position = 0f
        finished = false
        running = true
    }

    fun stop() {
        running = false
    }

    fun cancel() {
        running = false
        finished = false
        position = 0f
        frozen = null
    }

    /**
     * The line travels the height for MODE_DOWN and the width otherwise.
     */
    protected fun extent(): Int = if (mode == MODE_DOWN) height else width

    /** The part of the frame the line has passed, in frame coordinates. */
    private fun passed(upTo: Int): Rect = when (mode) {
        MODE_RIGHT -> Rect(0, 0, upTo, height)
        else -> Rect(0, 0, width, upTo)
    }

    /** One camera frame in, the scan's picture out; the line moves on by one step. */
    open fun process(frame: Bitmap): Bitmap {
        val frozen = frozen
        // Before start, after stop and once finished, the frame passes through unchanged.
        if (!running || frozen == null) return frame
        val extent = extent()
        // E.g. 5000 ms at 15 fps is 75 frames, so a 1500 px height moves 20 px a frame. The floor
        // of 1 makes a zero duration or fps cross in one frame.
        val step = extent / (durationMs / 1000f * fps).coerceAtLeast(1f)
        val from = position.toInt()
        val to = (position + step).coerceAtMost(extent.toFloat()).toInt()
        // The band the line crosses in this frame freezes with this frame's pixels.
        val band = passed(to).apply {
            val done = passed(from)
            when (mode) {
                MODE_RIGHT -> left = done.right
                else -> top = done.bottom
            }
        }
        Canvas(frozen).drawBitmap(frame, band, band, null)
        // The line keeps its fraction of a pixel, so it crosses in durationMs whatever the step.
        position = (position + step).coerceAtMost(extent.toFloat())
        // Drawing goes on a mutable copy, so the caller's frame is left as it came.
        val out = frame.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val done = passed(to)
        canvas.drawBitmap(frozen, done, done, null)
        // On the last step no line is drawn, and the next call returns the frame as is.
        if (to >= extent) {
            running = false
            finished = true
        } else {
            val p = to.toFloat()
            when (mode) {
                MODE_RIGHT -> canvas.drawLine(p, 0f, p, height.toFloat(), linePaint)
                else -> canvas.drawLine(0f, p, width.toFloat(), p, linePaint)
            }
        }
        lastOutput = out
        return out
    }

    companion object {
        const val MODE_DOWN = 0
        const val MODE_RIGHT = 1
    }
}
