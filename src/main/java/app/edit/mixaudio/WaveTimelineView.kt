/*
 * Implements the touch and playback logic of a layered audio timeline drawn over a video, where
 * the user can tap, long-press and drag audio clips across time and between layers, and trim
 * either edge of a clip. onTouchDown sorts each touch into a moveState (2 empty space, 3 on a
 * clip, 5 left edge, 6 right edge) and sets the drag limits. onLongPressed switches to state 4 to
 * move a clip. onTouchUp applies the drag offsets to the MixerContainer items, but only when no
 * clip on the same layer would overlap. A main-looper handler polls the video player every 100 ms
 * and feeds its position to setProgress, which moves the cursor and pauses or resumes clips.
 * Adding or replacing audio loads its waveform off the main thread, and buildWaveform turns it
 * into a normalized, smoothed volume envelope on the item.
 */
package app.edit.mixaudio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.Toast
import app.audiomixer.AudioMixerItem
import app.audiomixer.VideoPlayerController
import app.media.model.Audio
import app.media.model.VideoEditInfo
import app.overlay.MixerContainer
import app.util2.DensityUtils
import app.overlay.AddAudioJob
import app.waveform.WaveformData
import com.google.android.exoplayer2.ExoPlayer
import com.warptime.tiktokfilter.timewarpscan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Abstract base for the timeline: subclasses supply the ExoPlayer and the video volume setter,
 * while this class owns the mixer items and the gesture handling.
 */
abstract class WaveTimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : TimelineView(context, attrs, defStyleAttr) {
    /**
     * Runs its work on the IO dispatcher; addAudio uses it to build mixer items off the main
     * thread.
     */
    val mainScope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs on the main dispatcher; addAudio returns to it to notify the listener and redraw.
     */
    val backgroundScope = CoroutineScope(Dispatchers.Main)

    /**
     * Most recent audio-adding job; each new addAudio joins it first, so items are added one at a
     * time in call order.
     */
    var audioLoader: Job? = null

    /**
     * Clip found under the finger on touch down or long press; it is cleared when an edge drag
     * starts or after a tap toggles the selection.
     */
    var currentFocusAudioMixerItem: AudioMixerItem? = null

    var muted: Boolean = false

    var addMusicViewListener: MixerContainerListener? = null

    val mixerContainer =
        MixerContainer(
            context,
            this
        )

    /**
     * Height of one audio layer; together with waveMarginTop it forms the layer stride used by hit
     * tests and drag limits.
     */
    var audioWaveHeight = DensityUtils.dpToPxFloat(42, context)

    var videoWaveHeight = DensityUtils.dpToPxFloat(44, context)

    var waveMarginTop = DensityUtils.dpToPxFloat(
        5,
        context
    )

    var waveTextPaddingStart = DensityUtils.dpToPx(
        28,
        context
    )

    var rectVolumeWidth = DensityUtils.dpToPx(70, context)


    var rectVolumeMargin = DensityUtils.dpToPx(6, context)

    var volumeVideo = ""

    /**
     * Thumbnail bitmaps keyed by an integer position; findNearestThumb returns the one whose key
     * is closest.
     */
    @JvmField val thumbs = HashMap<Int, Bitmap>()

    var buttonAddMusic: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_add)

    abstract override fun getPlayer(): ExoPlayer

    abstract override fun setVideoVolume(volume: Int)

    /**
     * Main-looper handler that drives progressUpdater; it is created lazily on first use.
     */
    private val updateProcessHandler by lazy { Handler(Looper.getMainLooper()) }


    companion object {
        /**
         * moveState value with no gesture; onTouchUp treats it, like state 3, as a possible tap.
         */
        const val NO_TOUCH = 0
    }

    /**
     * Builds item.volumeEnvelope with values in 0..1 in five steps: smooth the samples, find a
     * robust range with a 256-slot histogram, normalize and square, upsample short signals, then
     * smooth again. Null data leaves the envelope unchanged, and fewer than three samples give an
     * all-zero envelope of size 3.
     */
    fun buildWaveform(item: AudioMixerItem, waveformData: WaveformData?) {
        if (waveformData != null) {
            var bins: DoubleArray
            val N = waveformData.count()
            val originalheights = waveformData.samples()
            bins = DoubleArray(N)

            if (N < 3) {
                item.volumeEnvelope = DoubleArray(3)
            } else {
                // Three-point moving average, where each end averages only two samples; for
                // example, samples 3, 6, 9 give bins 4.5, 6, 7.5.
                bins[0] = originalheights[0] / 2.0 + originalheights[1] / 2.0
                var i = 1
                while (i < N - 1) {
                    bins[i] = originalheights[i - 1] / 3.0 + originalheights[i] / 3.0 + originalheights[i + 1] / 3.0
                    i++
                }
                bins[N - 1] = originalheights[N - 2] / 2.0 + originalheights[N - 1] / 2.0

                // Find max.
                var dmax = 1.0
                for (i in 0 until N) if (bins[i] > dmax) dmax = bins[i]

                // Build histogram of bins.
                var masxIndex = 0
                val NUM = 256 // 8 bits
                var dst = 1.0
                // Example: a peak of 1020 gives dst = 0.25, so a bin of 400 lands in histogram
                // slot 100; peaks up to 255 keep dst = 1.
                if (dmax > NUM - 1) dst = (NUM - 1) / dmax
                val histogram = IntArray(NUM)
                // From here on, dmax is reused as the highest occupied histogram slot.
                dmax = 0.0

                // Build the histogram
                for (i in 0 until N) {
                    var index = (bins[i] * dst).toInt()
                    if (index < 0) index = 0
                    if (index > NUM - 1) index = NUM - 1

                    // Finding the max is easy
                    if (index > dmax) {
                        dmax = index.toDouble()
                    }
                    histogram[index]++
                }
                // bottom
                var dmin = 0.0
                var tot = 0
                // Walks up from slot 0 until at least N/20 bins (5%) are counted, and dmin ends
                // one past the slot that reached that count; for N = 100, 5 bins are needed.
                while (dmin < NUM - 1 && masxIndex < N / 20) {
                    masxIndex = masxIndex + histogram[dmin.toInt()]
                    dmin += 1
                }

                // top
                while (dmax > 2 && tot < N / 45) {
                    tot += histogram[dmax.toInt()]
                    dmax -= 1
                }

                // Normalize to peak at dst and remove dc bias
                val normalized = DoubleArray(N)
                for (i in 0 until N) {
                    // Maps dmin..dmax to 0..1, clamps the result, then squares it; if the range is
                    // empty the divisor is 1. Example: dmin 20, dmax 220 and a scaled bin of 120
                    // give 0.5, stored as 0.25.
                    var d = (bins[i] * dst - dmin) / (if (dmax > dmin) dmax - dmin else 1.0)
                    if (d < 0) {
                        d = 0.0
                    }
                    if (d > 1) {
                        d = 1.0
                    }
                    normalized[i] = d * d

                }

                var doublebins = normalized

                // Insert intermediate points by triangular interpolation
                if (N < 200) {
                    val expanded = DoubleArray(4 * N)
                    expanded[0] = doublebins[0] * .25
                    expanded[1] = doublebins[0] * .5
                    expanded[2] = doublebins[0] * .75
                    expanded[3] = doublebins[0]
                    for (i in 1 until N) {
                        // Points at 1/4, 1/2, 3/4 and all of the way from bin i-1 to bin i; the
                        // first bin instead ramps up from zero.
                        expanded[4 * i] = (3 * doublebins[i - 1] + doublebins[i]) * .25
                        expanded[4 * i + 1] = (doublebins[i - 1] + doublebins[i]) * .5
                        expanded[4 * i + 2] = (doublebins[i - 1] + 3 * doublebins[i]) * .25
                        expanded[4 * i + 3] = doublebins[i]
                    }
                    doublebins = expanded
                } else if (N < 400) { // Insert some intermediate points by averaging
                    val expanded = DoubleArray(2 * N)
                    expanded[0] = doublebins[0] * .5
                    expanded[1] = doublebins[0]
                    for (i in 1 until N) {
                        expanded[2 * i] = .5 * (doublebins[i - 1] + doublebins[i])
                        expanded[2 * i + 1] = doublebins[i]
                    }
                    doublebins = expanded
                }
                val Nb = doublebins.size
                // Second smoothing pass, done in place, so each point averages its
                // already-smoothed left neighbour with its own and its right neighbour's
                // unsmoothed values.
                doublebins[0] = doublebins[0] / 2.0 + doublebins[1] / 2.0
                var j = 1
                while (j < Nb - 1) {
                    doublebins[j] = doublebins[j - 1] / 3.0 + doublebins[j] / 3.0 + doublebins[j + 1] / 3.0
                    j++
                }
                doublebins[Nb - 1] = doublebins[Nb - 2] / 2 + doublebins[Nb - 1] / 2.0

                item.volumeEnvelope = doublebins

            }
        }
    }


    /**
     * Sorts the new touch into a moveState and sets the horizontal drag limits that onTouchUp
     * relies on; the edges of the selected item (lastItem) are checked before clips and empty
     * space.
     */
    override fun onTouchDown() {
        val timeDown = xToDuration(xTouch)
        val last = mixerContainer.lastItem

        if (last != null) {
            val startX = durationToX(last.startTime)
            val endX = durationToX(last.endTime)

            // top
            val top: Float = (waveMarginTop + audioWaveHeight) * last.level + (rulerLongHeight + rulerLineMarginTop + (rulerHeight + waveMarginTop))

            // bot
            val bot = audioWaveHeight + top

            if (yTouch < bot && yTouch > top) {
                // A touch within dp30 to the left of the start begins a left-edge trim (state 5).
                if (xTouch < startX && xTouch > startX - dp30) {
                    moveState = 5
                    currentFocusAudioMixerItem = null
                    var prevEnd = 0

                    minOffsetX = 0 - durationToPixels(last.startTime)

                    // Finds the latest end on the same layer before this item, or 0 if there is
                    // none; the left edge can move back to it but no further.
                    for (item in mixerContainer.items) if (item != last && item.level == last.level && item.endTime < last.startTime && item.endTime >  prevEnd) prevEnd = item.endTime

                    minOffsetX = -durationToPixels(last.startTime - prevEnd)

                    // The left edge can move right until 1000 ms of the item remain, so a clip
                    // already 1 s long or shorter cannot shrink.
                    maxOffsetX = durationToPixels(last.duration) - durationToPixels(1000)
                    if (maxOffsetX < 0) maxOffsetX = 0f
                    return
                }

                if (xTouch > endX && xTouch < endX + dp30) {
                    moveState = 6
                    currentFocusAudioMixerItem = null
                    // Right-edge trim (state 6): the limit starts at mixerContainer.cursor * 5 and
                    // drops to the nearest later start on the same layer, so the edge cannot grow
                    // into the next clip.
                    var nextStart: Int = mixerContainer.cursor * 5
                    for (item in mixerContainer.items) if (item != last && item.level == last.level && item.startTime > last.endTime && item.startTime < nextStart) nextStart = item.startTime
                    maxOffsetX = durationToPixels(nextStart - last.endTime)
                    // Shrinking stops with 1000 ms left, and minOffsetX is kept at 0 or below.
                    minOffsetX = durationToPixels(1000) - durationToPixels(last.duration)
                    if (minOffsetX > 0) minOffsetX = 0f
                    return
                }
            }
        }

        // Not on an edge
        currentFocusAudioMixerItem = mixerContainer.findItemAt(rulerLongHeight + rulerLineMarginTop + (rulerHeight + waveMarginTop), audioWaveHeight, yTouch, timeDown)
        moveState = if (currentFocusAudioMixerItem != null) 3 else 2
    }

    /**
     * Applies the gesture recorded in moveState, using the accumulated drag longMoveOffsetX/Y and
     * converting pixels to milliseconds with pixelsToDuration.
     */
    override fun onTouchUp() {
        when (moveState) {
            4 -> {
                val item = currentFocusAudioMixerItem
                if (item != null) {
                    // The layer change is the drag height in layer strides, rounded: 1.6 strides
                    // moves the clip two layers down, while -0.4 leaves it on its layer.
                    val innerOffset = longMoveOffsetY / (waveMarginTop + audioWaveHeight)
                    val layerOffset = innerOffset.roundToInt()
                    val durationOffset = pixelsToDuration(longMoveOffsetX)
                    // A copy is moved first, so the overlap test runs on the target position
                    // before the real item changes; if it overlaps, the drop is discarded.
                    val moved = item.copyWithoutOriginal()
                    moved.startTime += durationOffset
                    moved.level += layerOffset
                    var ok = true
                    for (other in mixerContainer.items) if (other != item && other.level == moved.level && other.overlaps(moved)) {
                        ok = false
                        break
                    }
                    if (ok) {
                        item.startTime = item.startTime + durationOffset
                        item.level += layerOffset
                    }
                    // If the item now starts before 0 ms, every item shifts right by that amount;
                    // a start of -300 shifts all items by +300 ms. The focus moves with them and
                    // is floored at 0.
                    val diff = item.startTime

                    val shift: Int
                    if (diff < 0){
                        shift = 0 - diff
                        mixerContainer.items.forEach { // shift all items by [-diff] ms to avoid negative start time
                            it.startTime += shift
                        }
                    } else {
                        shift = 0
                    }
                    mixerContainer.advanceTrackIds()
                    if (currentFocusDuration + shift > 0) {
                        setFocusDuration(currentFocusDuration + shift)
                    } else {
                        setFocusDuration(0)
                    }
                    // Playback goes on after the move: the mixer pauses, each item resumes at the
                    // focus time, and the video player seeks there.
                    if (mixerContainer.playing) {
                        // restart playback from the current position
                        mixerContainer.pause()
                        val position = currentFocusDuration
                        mixerContainer.playing = true
                        mixerContainer.items.forEach {
                            it.resumeAt(position)
                        }
                        val videoPlayer = mixerContainer.getVideoItem().player
                        if (!videoPlayer.isPlaying) videoPlayer.playWhenReady = true
                        videoPlayer.seekTo(position.toLong())
                    }
                }
            }

            2 -> {
                // click on the volume area
                val addRect = getVolumeRect()

                // A release inside the volume rectangle calls onStop. Elsewhere, a quick tap calls
                // onStart, and a slower release seeks to the focus.
                if (xTouch > addRect.left && xTouch < addRect.right && yTouch > addRect.top && yTouch < addRect.bottom) {
                    addMusicViewListener?.onStop()
                } else {
                    if (isTapRecent()) {
                        addMusicViewListener?.onStart()
                    } else {
                        mixerContainer.seekTo(currentFocusDuration)
                        addMusicViewListener?.onProgress(currentFocusDuration)
                    }
                }
            }

            5 -> {
                val item = mixerContainer.lastItem
                if (item != null) {
                    // Left
                    item.audio.durationAudioStart = pixelsToDuration(longMoveOffsetX) + item.audio.durationAudioStart
                    val audio = item.audio
                    val trim = audio.durationAudioStart
                    if (trim < 0) {
                        audio.durationAudioStart = 0
                    } else {
                        val length = audio.duration
                        // Keeps the trim start inside the source. With a length of 10000 ms, a
                        // trim of 25000 gives loops 2 and 12500, so it becomes 2500; a trim of
                        // 12000 becomes 2000; a trim of 5000 is kept.
                        var loops = trim / length
                        if (loops == 0) loops = 1
                        if (trim / loops >= length) audio.durationAudioStart = trim / loops - length
                    }

                    // Within the source, the start moves by the drag and the duration shrinks by
                    // the same amount, so the end stays put, unless a clip on the same layer would
                    // overlap.
                    if (!exceedsSourceLength(item, 5)) {
                        var ok = true
                        val newDurationOffset = pixelsToDuration(longMoveOffsetX)
                        val moved = item.copyWithoutOriginal()
                        moved.startTime += newDurationOffset
                        moved.duration -= newDurationOffset
                        for (other in mixerContainer.items) if (other != item && other.level == moved.level && other.overlaps(moved)) {
                            ok = false
                            break
                        }
                        if (ok) {
                            item.startTime += newDurationOffset
                            item.duration -= newDurationOffset
                        }
                    } else {
                        // keep the end and fit the item to the source length
                        val length = item.audio.duration
                        // Past the source length, the end stays and the item is cut to the full
                        // source length, and a toast is shown.
                        item.startTime = item.endTime - length
                        item.duration = length
                        Toast.makeText(mixerContainer.context, R.string.loop_check, Toast.LENGTH_SHORT).show()
                    }
                    mixerContainer.seekTo(currentFocusDuration)
                    addMusicViewListener?.onProgress(currentFocusDuration)
                }
            }

            6 -> {
                val item = mixerContainer.lastItem
                if (item != null) {
                    // Right
                    if (!exceedsSourceLength(item, 6)) {
                        var ok = true // perform an overlap check
                        val newOffset = pixelsToDuration(longMoveOffsetX)
                        val moved = item.copyWithoutOriginal()
                        moved.duration += newOffset
                        for (other in mixerContainer.items) if (other != item && other.level == moved.level && other.overlaps(moved)) {
                            ok = false
                            break
                        }
                        if (ok) {
                            item.duration += newOffset
                        }
                    } else {
                        mixerContainer.clampDuration(item, true)
                    }
                }
            }
            else -> {
                // A quick tap toggles the selection: tapping the selected clip clears it, tapping
                // another clip selects it, and tapping where no clip was found clears it. The
                // listener then gets the result.
                if (isTapRecent()) {
                    // click to show item settings
                    if (mixerContainer.lastItem == currentFocusAudioMixerItem) {
                        mixerContainer.lastItem = null
                    } else {
                        mixerContainer.lastItem  = currentFocusAudioMixerItem
                    }
                    addMusicViewListener?.onItemChanged(mixerContainer.lastItem, true)
                    currentFocusAudioMixerItem = null
                }
                else { // put the cursor in proper place
                    mixerContainer.seekTo(currentFocusDuration)
                    addMusicViewListener?.onProgress(currentFocusDuration)
                }
            }
        }
    }

    /**
     * Starts a clip move (state 4) when a clip lies under the finger and selects it. The drag is
     * limited vertically to layers 0 to 3 and horizontally from time 0 up to where the clip's
     * first second reaches mixerContainer.cursor.
     */
    override fun onLongPressed() {
        val downStart = xToDuration(xTouch)
        val top = rulerLongHeight + rulerLineMarginTop + rulerHeight
        val layerHeight = audioWaveHeight + waveMarginTop
        // Bottom of the fourth layer; for a clip on level 1, minOffsetY is -1 stride and
        // maxOffsetY is +2 strides.
        val maxTop = 4 * layerHeight + top
        val found = mixerContainer.findItemAt(top, layerHeight, yTouch, downStart)

        currentFocusAudioMixerItem = found
        if (found != null) {
            moveState = 4
            mixerContainer.lastItem = currentFocusAudioMixerItem
            addMusicViewListener?.onItemChanged(mixerContainer.lastItem, true)

            val itemTop = found.level * layerHeight + top
            minOffsetY = top - itemTop
            maxOffsetY = maxTop - (layerHeight + itemTop)

            Log.d("OffsetY", "onLongPressed: $minOffsetY $maxOffsetY")

            minOffsetX = 0 - durationToPixels(found.startTime)

            maxOffsetX =
                durationToPixels(mixerContainer.cursor) - durationToPixels(found.startTime + 1000)
            if (maxOffsetX < 0f) maxOffsetX = 0f
        }

        // Redraws even when no clip was found.
        invalidate()
    }

    override fun getListAudioMixer(): ArrayList<AudioMixerItem> {
        return mixerContainer.items
    }

    override fun getProgress(): Int  = currentFocusDuration.toInt()

    /**
     * For export data (not preview data)
     */
    override fun getVideoExportData(): VideoEditInfo {
        // Built from the live items list and the video item's host.
        return VideoEditInfo(mixerContainer.items, mixerContainer.getVideoItem().host)
    }

    override fun getVideoMixer(): VideoPlayerController {
        return mixerContainer.getVideoItem()
    }

    override fun setListener(audioListener: MixerContainerListener?) {
        this.addMusicViewListener = audioListener
    }

    /**
     * Affects only the selected item; turning looping off trims the item with clampDuration and
     * redraws.
     */
    override fun setLoopAudio(isLoop: Boolean){
        val last = mixerContainer.lastItem
        if (last != null) {
            last.loop = isLoop
            if (!isLoop) { // if not looping, restrict duration of item and invalidate screen
                mixerContainer.clampDuration(last, false)
                invalidate()
            }
        }
    }

    /**
     * Anchored at the time half a view width before the focus, floored at 0. The rectangle sits
     * dp12 left of that x, spans from rectVolumeWidth to rectVolumeMargin (64 dp wide with the
     * defaults), and covers the ruler height.
     */
    fun getVolumeRect(): RectF {
        val middle = max(currentFocusDuration - pixelsToDuration(measuredWidth / 2f), 0)
        val centerX = durationToX(middle)
        return RectF(
            centerX - rectVolumeWidth - dp12, 0f, centerX - rectVolumeMargin - dp12, rulerHeight)
    }

    /**
     * Linear scan for the key at the smallest distance; on a tie, the first key in HashMap order
     * wins. An empty map gives null.
     */
    fun findNearestThumb(intNearest: Int): Bitmap? {
        var minValue = Int.MAX_VALUE
        var minKey = 0
        thumbs.keys.forEach { integer ->
            if (abs(intNearest - integer) < minValue) {
                minValue = abs(intNearest - integer)
                minKey = integer
            }
        }
        return if (thumbs.containsKey(minKey)) thumbs[minKey] else null
    }

    /**
     * A release counts as a tap when it comes within 150 ms of lastTouchTime.
     */
    fun isTapRecent() = (System.currentTimeMillis() - lastTouchTime) < 150L

    /**
     * Pauses all mixer playback and starts the 100 ms position polling.
     */
    open fun startUpdates() {
        mixerContainer.pause()
        updateProcessHandler.post(progressUpdater)
    }


    /**
     * If the mixer is not yet playing, starts every item and the video, then starts polling; when
     * start is true, it also seeks to the selected item's start.
     */
    open fun startPlaybackAt(start: Boolean) {
        if (!mixerContainer.playing) {
            for (item in mixerContainer.items) {
                item.play()
            }
            val videoPlayer = mixerContainer.getVideoItem().player
            if (!videoPlayer.isPlaying) videoPlayer.playWhenReady = true
            mixerContainer.playing = true
        }
        updateProcessHandler.post(progressUpdater)

        if (start)
            mixerContainer.lastItem?.startTime?.let { mixerContainer.seekTo(it) }
    }

    fun setProgress(pos :Int) {
        // Ignored in states 2 and 3, so the cursor does not jump while the user is touching the
        // timeline.
        if (moveState == 2 || moveState == 3) { // during move ignore center updates

        } else {
            currentFocusDuration = pos
            currentFocusX = durationToPixels(currentFocusDuration)

            // During playback, items the position has left are paused, and items that now cover it
            // resume at the position; an item ending exactly at the position is neither paused nor
            // resumed here.
            val targetTime = currentFocusDuration
            mixerContainer.apply {
                if (playing) {
                    var started = false
                    for (item in items) {
                        if (targetTime < item.startTime) item.pause()
                        if (targetTime > item.endTime) item.pause()
                        if (targetTime >= item.startTime && targetTime < item.endTime) {
                            if (!item.isPlaying) {
                                item.resumeAt(targetTime)
                                started = true
                            }
                        }
                    }
                    if (!playing && started) mixerContainer.playing = true
                }
            }

            addMusicViewListener?.onProgress(currentFocusDuration)
            invalidate()
        }
    }

    /**
     * Compares the video player's position with the focus every 100 ms and calls setProgress only
     * when they differ; it reposts itself until release removes it.
     */
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {

            val vp = mixerContainer.getVideoItem().player

            if (vp.currentPosition.toInt() != currentFocusDuration) {
                setProgress(vp.currentPosition.toInt())
            }

            updateProcessHandler.postDelayed(this, 100L)
        }
    }


    /**
     * Clears the listener and the polling before releasing the players; if any release throws, the
     * exception is printed and the remaining releases are skipped.
     */
    open fun release() {
        addMusicViewListener = null
        updateProcessHandler.removeCallbacksAndMessages(null)
        try {
            mixerContainer.items.forEach {
                it.player.release()
            }
            mixerContainer.getVideoItem().player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports onStart(true) at once and onStart(false) when the job ends, even if no item was
     * created. The item is built on the IO dispatcher at the current focus time once the previous
     * load has finished. The listener call, waveform load and redraw then run on the main
     * dispatcher, and waveform errors go to onError.
     */
    open fun addAudio(audio: Audio, onStart: (Boolean) -> Unit) {
        onStart(true)

        val previousLoader = audioLoader
        audioLoader = mainScope.launch {
            previousLoader?.join()

            val mixerItem = AddAudioJob(mixerContainer, currentFocusDuration, audio, null).invokeSuspend(Unit) as AudioMixerItem?

            backgroundScope.launch {
                mixerItem?.let { item ->
                    addMusicViewListener?.onItemChanged(item, false)
                    try {
                        loadWaveform(item)
                    } catch (e: Exception) {
                        addMusicViewListener?.onError(e)
                    }
                    invalidate()
                }
                onStart(false)
            }
        }
    }

    /**
     * Replaces the selected item's audio and duration only if the file exists, then releases its
     * player and calls prepare; the waveform is reloaded in either case.
     */
    open fun updateAudio(audio: Audio) {
        mixerContainer.lastItem?.let {
            if (java.io.File(audio.url).exists()) {
                it.audio = audio
                // The duration is set to the new audio's duration.
                it.duration = audio.duration
                it.player.release()
                it.prepare()
            }
        }
        updateWaveForm()
    }

    fun updateWaveForm() {
        // Runs in a new IO scope, so postInvalidate is used to redraw from off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            mixerContainer.lastItem?.let {
                loadWaveform(it)
                postInvalidate()
            }
        }
    }

    /** Reads the item's waveform off the main thread and rebuilds its volume envelope. */
    private suspend fun loadWaveform(item: AudioMixerItem) = withContext(Dispatchers.IO) {
        buildWaveform(item, WaveformData.create(item.audio.url, null))
    }

    /**
     * Returns true when the item does not loop and its range, with the pending
     * trim offset of the given move state applied, is longer than what is left
     * of the audio source after its trim start.
     */
    fun exceedsSourceLength(audioItem: AudioMixerItem, type: Int): Boolean {
        // Example: a 10000 ms source with a trim start of 2000 leaves 8000 ms. A 7000 ms item
        // dragged 1500 ms right would need 8500 ms, so it exceeds the source unless it loops. For
        // a left trim (5), the offset is negated.
        val itemDuration = audioItem.endTime - audioItem.startTime

        val offset = when (type) {
            5 -> -pixelsToDuration(longMoveOffsetX)
            6 ->  pixelsToDuration(longMoveOffsetX)
            else -> 0
        }

        return !audioItem.loop &&
                audioItem.audio.duration - audioItem.audio.durationAudioStart < offset + itemDuration
    }
}
