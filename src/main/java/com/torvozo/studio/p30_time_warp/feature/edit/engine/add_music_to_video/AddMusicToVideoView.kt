/*
 * Draws a time-based editing strip for a video with music tracks: a rounded volume area, a seconds
 * ruler, one row per audio item, a centre playhead line, a dimmed area past the video's end and a
 * row of video thumbnails along the top. It builds on WaveTimelineView and uses its conversions
 * between time and pixels (durationToX, xToDuration, durationToPixels, pixelsToDuration), the
 * focused time currentFocusDuration and mixerContainer, which holds the items, the selected
 * lastItem and the video item. onDraw works out which span of time is on screen and passes it to
 * drawAudioMixerItem for each item, drawing the selected item after the others. While a drag is in
 * progress, moveState and the longMove offsets only change where the selected item is drawn, not
 * its stored start and end. setVideoVolume updates the label in the volume area and the volume of
 * the video's player.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.engine.add_music_to_video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ExoPlayer
import com.warptime.tiktokfilter.timewarpscan.R

import drawing.applyGradient

import kotlin.math.roundToInt

import app.audiomixer.AudioMixerItem

import app.edit.mixaudio.WaveTimelineView

import app.util2.DensityUtils

/**
 * Timeline view whose drawing and measuring are overridden here, while scrolling, scale and the
 * item container come from the base class.
 */
class AddMusicToVideoView(context: Context, attributeSet: AttributeSet?) : WaveTimelineView(context, attributeSet) {

    /**
     * Paints are set up once in init and reused on every frame; only centerLinePaint and itemPaint
     * get a new gradient during drawing.
     */
    private var rulerPaint = Paint()
    private var rulerTextPaint = Paint()
    private var wavePaint = Paint()
    private var itemPaint = Paint()
    private var centerLinePaint = Paint()
    private val overlayPaint = Paint()
    private val titlePaint = Paint()
    private var edgePaint = Paint()
    private val backgroundPaint = Paint()
    private val volumeTextPaint = Paint()

    /**
     * Nullable icons are decoded in init, so every draw call wraps them in let and skips any that
     * are null.
     */
    private var musicNoteIcon: Bitmap? = null
    private var startHandleIcon: Bitmap? = null
    private var endHandleIcon: Bitmap? = null
    /**
     * Mute and volume icons are decoded at construction and are never null; onDraw picks one of
     * them based on muted.
     */
    private var muteIcon: Bitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.ic_edit_music_volume_mute
    )
    private var volumeIcon: Bitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.ic_edit_music_volume
    )
    /**
     * Returns the player of the container's video item, so it always follows whichever video item
     * mixerContainer currently holds.
     */
    override fun getPlayer(): ExoPlayer {
            return mixerContainer.getVideoItem().player
        }

    /**
     * True exactly when the container has a selected item.
     */
    val isAudioSelected: Boolean
        get() {
            return mixerContainer.lastItem != null
        }

    init {
        DensityUtils.dpToPx(13, context)
        musicNoteIcon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_edit_music_note
        )
        startHandleIcon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_edit_start
        )
        endHandleIcon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_edit_end
        )
        // Index 0 of the VideoView styleable sets the starting muted state, and the array must be
        // recycled once it has been read.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.VideoView, 0, 0)
        muted = typedArray.getBoolean(0, false)
        typedArray.recycle()
        rulerPaint.apply {
            color = ContextCompat.getColor(context, R.color.ruler)
            isAntiAlias = false
            strokeWidth = dp1
        }
        rulerTextPaint.apply {
            color =
                ContextCompat.getColor(context, R.color.ruler)
            isAntiAlias = false
            textSize = rulerTextSize
        }
        centerLinePaint.strokeWidth = dp2
        edgePaint.apply {
            strokeWidth = dp2
            color = ContextCompat.getColor(context, R.color.white)
        }
        wavePaint.apply {
            isAntiAlias = false
            color = ContextCompat.getColor(context, R.color.text_lv1)
        }
        titlePaint.apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12F,
                context.resources.displayMetrics
            )
            color = ContextCompat.getColor(context, R.color.white)
        }
        volumeTextPaint.apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12F,
                context.resources.displayMetrics
            )
            style = Paint.Style.FILL
        }
        backgroundPaint.color =
            ContextCompat.getColor(context, R.color.colorSecondaryDark)
        // Alpha 128 makes the overlay about half transparent, so the content under it stays
        // visible but dimmed.
        overlayPaint.apply {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            alpha = 128
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The focused time sits at the horizontal centre, so the left edge lies half a screen
        // width earlier; e.g. focus 10000 ms with half a width equal to 4000 ms gives a window of
        // 6000 to 14000 ms.
        val durationAtStartOfScreen =
            currentFocusDuration - pixelsToDuration(measuredWidth / 2.toFloat())
        val durationAtEndOfScreen =
            durationAtStartOfScreen + pixelsToDuration(measuredWidth.toFloat())
        val start = durationToX(Math.max(durationAtStartOfScreen, 0))
        val volumeTextWidth = volumeTextPaint.measureText(volumeVideo)
        // The volume area is a rounded rectangle from the base class, with the icon placed above
        // its centre and the label below it.
        val rect = getVolumeRect()
        val centerY = rect.centerY().toFloat()
        val textY = centerY + volumeTextPaint.textSize + 10.0f

        canvas.drawRoundRect(rect, 40f, 40f, backgroundPaint)
        if (muted) {
            canvas.drawBitmap(
                muteIcon, (rect.centerX() - muteIcon.width / 2).toFloat(),
                (centerY - volumeIcon.height) + dp2, Paint(Paint.ANTI_ALIAS_FLAG)
            )
            canvas.drawText(
                volumeVideo,
                rect.centerX() - volumeTextWidth / 2.toFloat(),
                textY, volumeTextPaint
            )
        } else {
            canvas.drawBitmap(
                volumeIcon, (rect.centerX() - volumeIcon.width / 2).toFloat(),
                centerY - volumeIcon.height + dp2, Paint(Paint.ANTI_ALIAS_FLAG)
            )
            canvas.drawText(
                volumeVideo, rect.centerX() - volumeTextWidth / 2.toFloat(),
                textY, volumeTextPaint
            )
        }
        // Whole seconds at the left edge; integer division truncates toward zero, so -2500 ms
        // becomes -2.
        val rulerStartDuration = durationAtStartOfScreen / 1000
        val durationDiffInSeconds = (durationAtEndOfScreen - durationAtStartOfScreen) / 1000
        // One pass per visible second; seconds before zero are skipped so no ticks are drawn
        // before the start of the timeline.
        for (durationInSeconds in 0 until durationDiffInSeconds) {

            val durationTask = rulerStartDuration + durationInSeconds

            if (durationTask < 0) {
                continue
            }

            // When zoomed out below 0.75, odd seconds are skipped to thin the ticks.
            if (scale < 0.75 && durationTask % 2 == 1) {
                continue
            }
            val x = durationToX(durationTask * 1000)
            // Tick height: multiples of 15 get the long height, other multiples of 5 the short
            // height and the rest dp6; e.g. 30 is long, 10 is short, 7 is dp6.
            var height =
                if (durationTask % 5 == 0)
                    if (durationTask % 15 == 0) rulerLongHeight else rulerShortHeight
                else dp6

            canvas.drawLine(
                x,
                (rulerHeight + rulerLineMarginTop),
                x,
                (rulerHeight + rulerLineMarginTop + height),
                rulerPaint
            )
            // Labels appear every 5 s when scale is above 7, otherwise every 15 s, written as
            // m:ss, so 75 becomes "1:15".
            if (durationTask % (if (scale > 7) 5 else 15) == 0) {
                val textToDraw =
                    String.format("%d:%02d", durationTask / 60, durationTask % 60)
                rulerTextPaint.getTextBounds(
                    textToDraw,
                    0,
                    textToDraw.length,
                    textBound
                )
                canvas.drawText(
                    textToDraw,
                    x - textBound.width() / 2f - textBound.left,
                    rulerHeight + dp16,
                    rulerTextPaint
                )
            }
        }
        // The selected item is drawn last so that it stays on top
        for (i in mixerContainer.items) {
            // Unselected items are drawn first, so the selected one can overlap them.
            if (mixerContainer.lastItem != i) {
                drawAudioMixerItem(
                    canvas,
                    i,
                    durationAtStartOfScreen,
                    durationAtEndOfScreen
                )
            }
        }
        mixerContainer.lastItem?.let {
            drawAudioMixerItem(
                canvas,
                it,
                durationAtStartOfScreen,
                durationAtEndOfScreen
            )
        }

        // The gradient is applied again each frame because its end points depend on the measured
        // size.
        centerLinePaint.applyGradient(
            measuredWidth / 2f,
            (rulerHeight + rulerLineMarginTop),
            measuredWidth / 2f,
            measuredHeight.toFloat()
        )
        canvas.drawLine(
            measuredWidth / 2f,
            (rulerHeight + rulerLineMarginTop),
            measuredWidth / 2f,
            measuredHeight.toFloat(),
            centerLinePaint
        )
        // Time past totalDuration is covered with the half-transparent overlay, from the end of
        // the video to the right edge and below the ruler.
        val endX = durationToX(totalDuration)
        if (endX < measuredWidth) {
            canvas.drawRect(
                endX, rulerHeight.toFloat(),
                measuredWidth.toFloat(), measuredHeight.toFloat(),
                overlayPaint
            )
        }
        // Thumbnails cover only the visible time inside the video, clamped at 0 and at
        // totalDuration.
        val minStartDuration = Math.max(durationAtStartOfScreen, 0)
        val endPreviewDuration =
            Math.min(durationAtEndOfScreen, totalDuration)
        var startScrollsX = durationToX(minStartDuration)
        // Once scrolled past zero, the first tile is pulled left by the scroll remainder so tiles
        // slide smoothly instead of jumping; e.g. focusX 1000, half width 540 and thumb 100 shift
        // it left by 60.
        if (durationAtStartOfScreen > 0) {
            startScrollsX -= (currentFocusX - measuredWidth / 2.toFloat()) % videoThumbSize
        }
        val endScrollsX = durationToX(endPreviewDuration)
        var thisScrollX = startScrollsX
        // Tiles are laid out one videoThumbSize apart until the end of the video part is reached.
        while (thisScrollX < endScrollsX) {
            // The last tile is partial: its source is cropped in proportion to the space left,
            // e.g. 40 px left of a 100 px tile on a 200 px bitmap takes 80 source pixels.
            if (endScrollsX < thisScrollX + videoThumbSize) {
                val bitmap = findNearestThumb(
                    xToDuration(
                        thisScrollX + endScrollsX / 2.toFloat()
                    )
                )
                if (bitmap != null) {
                    // The partial tile is drawn with overlayPaint and so comes out at its alpha,
                    // whereas full tiles use no paint.
                    canvas.drawBitmap(
                        bitmap, Rect(
                            0, 0,
                            ((endScrollsX - thisScrollX) / videoThumbSize * bitmap.width).toInt(),
                            bitmap.height
                        ),
                        RectF(
                            thisScrollX.toFloat(), 0f,
                            endScrollsX.toFloat(), rulerHeight.toFloat()
                        ), overlayPaint
                    )
                }
            } else {
                // Each full tile shows the thumbnail nearest to the time at the tile's midpoint.
                val bitmap = findNearestThumb(
                    xToDuration(
                        thisScrollX + videoThumbSize / 2.toFloat()
                    )
                )
                if (bitmap != null) {
                    canvas.drawBitmap(
                        bitmap,
                        null, RectF(
                            thisScrollX.toFloat(), 0f,
                            (thisScrollX + videoThumbSize).toFloat(), rulerHeight.toFloat()
                        ),
                        null
                    )
                }
            }
            thisScrollX += videoThumbSize
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is always the full display width in pixels, whatever the measure spec asks for.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Ruler, four audio rows and the video row
        val height = rulerHeight + (audioWaveHeight + waveMarginTop) * 4 +
                videoWaveHeight + waveMarginTop
        // Height is computed in floating point and rounded to whole pixels.
        setMeasuredDimension(width, height.roundToInt())
    }

    /**
     * A value of 0 counts as muted; the label shows the muted string unless it is 12 or more
     * characters long, in which case "0%" is shown. Player volume is the value divided by 100, so
     * 50 gives 0.5, while host keeps the whole number.
     */
    override fun setVideoVolume(muteValue: Int) {
        muted = muteValue == 0
        if (muted) {
            volumeVideo = context.getString(R.string.muted)
            if (volumeVideo.length >= 12) {
                volumeVideo = "$muteValue%"
            }
        } else {
            volumeVideo = "$muteValue%"
        }
        val playerController = mixerContainer.getVideoItem()
        playerController.host.volume = muteValue
        playerController.player.volume = muteValue.toDouble().div(100).toFloat()
    }

    /**
     * Draws one item clipped to the time window from startTimeOfDraw to endTimeOfDraw: the
     * selected item as a waveform with outline, handles and loop markers, and other items as a
     * gradient block, followed by an icon and a title for both.
     */
    fun drawAudioMixerItem(
        canvas: Canvas,
        item: AudioMixerItem,
        startTimeOfDraw: Int,
        endTimeOfDraw: Int
    ) {
        var item: AudioMixerItem = item
        var drawStartX: Int
        var drawEndX: Int
        val y: Float
        var itemStartTime: Int = item.startTime
        var itemEndTime: Int = item.endTime
        // The trimmed head is read from the selected item's audio, or 0 when nothing is selected.
        var trimStart: Int = mixerContainer.lastItem?.audio?.durationAudioStart ?: 0
        // State 4 moves the whole item, so start and end shift by the same drag offset converted
        // to time.
        if (moveState == 4 &&
            mixerContainer.lastItem == item
        ) { //whole item moved
            itemStartTime += pixelsToDuration(
                longMoveOffsetX.toFloat()
            )
            itemEndTime += pixelsToDuration(
                longMoveOffsetX.toFloat()
            )
        }
        // State 5 drags the start: the start and the trimmed head shift together while the end
        // stays fixed.
        if (moveState == 5 &&
            mixerContainer.lastItem == item
        ) { //item start trimmed
            itemStartTime += pixelsToDuration(
                longMoveOffsetX.toFloat()
            )
            trimStart += pixelsToDuration(
                longMoveOffsetX.toFloat()
            )
        }
        // State 6 drags only the end.
        if (moveState == 6 &&
            mixerContainer.lastItem == item
        ) { //item end trimmed
            itemEndTime += pixelsToDuration(
                longMoveOffsetX.toFloat()
            )
        }
        // duration is the pixel length of the full audio source and width the pixel length of the
        // item; the waveform maps pixels against the first, and the icon and title use the second.
        val duration =
            durationToPixels(item.audio.duration)
        val width = durationToPixels(item.duration)
        val itemStartPixel = durationToX(itemStartTime).toInt()
        val drawStartTime = Math.max(startTimeOfDraw, itemStartTime)
        val drawEndTime = Math.min(endTimeOfDraw, itemEndTime)
        // An item that does not overlap the window returns early, so nothing is drawn for it, not
        // even its title.
        if (drawEndTime <= drawStartTime) {
            return
        }
        drawStartX = durationToX(drawStartTime).toInt()
        drawEndX = durationToX(drawEndTime).toInt()
        // Rows start below the longest ruler tick, and each level moves one row height plus margin
        // further down; e.g. level 2 sits two such steps below startY.
        val startY: Float =
            waveMarginTop + rulerHeight + rulerLineMarginTop + rulerLongHeight
        y = startY + (audioWaveHeight + waveMarginTop) * item.level
        // Only a whole-item drag moves the row vertically, by the drag's Y offset.
        val itemStartY: Float =
            if (moveState == 4 && mixerContainer.lastItem == item) {
                y + longMoveOffsetY
            } else y
        val centerY: Float = itemStartY + audioWaveHeight / 2
        val itemEndY: Float = itemStartY + audioWaveHeight
        if (mixerContainer.lastItem == item) {
            val volumeEnvelope = item.volumeEnvelope
            if (volumeEnvelope != null && drawStartX <= drawEndX) {
                var startX: Int = drawStartX
                // One vertical bar is drawn per pixel column, including drawEndX; the break stops
                // there without stepping past it.
                while (startX <= drawEndX) {
                    var index: Int
                    if (trimStart > 0) {
                        // Maps the column's offset from where the source audio begins (the item
                        // start moved back by the trimmed head) to an envelope sample; e.g. 1000
                        // samples over a 500 px source at 250 px gives index 500.
                        index =
                            (volumeEnvelope.size * (startX - (itemStartPixel - durationToPixels(
                                trimStart
                            ).toInt()))).toFloat().div(duration)
                                .toInt()

                        // Indexes past the end wrap around by modulo, so looped audio repeats its
                        // waveform.
                        if (index >= volumeEnvelope.size) {
                            index %= volumeEnvelope.size
                        }
                        // The half-height of a bar is the envelope value times half the row
                        // height, minus waveMarginTop.
                        val bar =
                            (volumeEnvelope[index] * audioWaveHeight / 2).toFloat() - waveMarginTop
                        canvas.drawLine(
                            startX.toFloat(),
                            centerY - bar,
                            startX.toFloat(),
                            centerY + bar,
                            wavePaint
                        )
                    } else {
                        // With no trimmed head, offsets are measured from the item's start pixel.
                        index =
                            (volumeEnvelope.size * (startX - itemStartPixel)).toFloat().div(duration)
                                .toInt()
                        if (index >= volumeEnvelope.size) {
                            index %= volumeEnvelope.size
                        }
                        val bar =
                            (volumeEnvelope[index] * audioWaveHeight / 2).toFloat() - waveMarginTop
                        canvas.drawLine(
                            startX.toFloat(),
                            centerY - bar,
                            startX.toFloat(),
                            centerY + bar,
                            wavePaint
                        )
                    }
                    if (startX == drawEndX) {
                        break
                    }
                    startX++
                }
            }
            // Top and bottom edges cover only the visible span.
            canvas.drawLine(drawStartX.toFloat(), itemStartY, drawEndX.toFloat(), itemStartY, edgePaint)
            canvas.drawLine(drawStartX.toFloat(), itemEndY, drawEndX.toFloat(), itemEndY, edgePaint)
            Log.d("drawAudioMixerItem", "drawAudioMixerItem: $itemEndY")
            // The left edge and start handle appear only when the item's start is on screen, and
            // the handle is hidden during a whole-item drag. The handle sits just left of the
            // start.
            if (drawStartTime == itemStartTime) {
                canvas.drawLine(
                    drawStartX.toFloat(),
                    itemStartY,
                    drawStartX.toFloat(),
                    itemEndY,
                    edgePaint
                )
                if (moveState != 4) {
                    startHandleIcon?.let {
                        canvas.drawBitmap(
                            it,
                            itemStartPixel.toFloat() - it.width, itemStartY - dp1, null
                        )
                    }
                }
            }
            // The right edge and end handle follow the same rule, with the handle placed just
            // right of drawEndX.
            if (drawEndTime == itemEndTime) {
                canvas.drawLine(drawEndX.toFloat(), itemStartY, drawEndX.toFloat(), itemEndY, edgePaint)
                if (moveState != 4) {
                    endHandleIcon?.let {
                        canvas.drawBitmap(
                            it,
                            drawEndX.toFloat(), itemStartY - dp1, null
                        )
                    }
                }
            }
            item = item.also {
                // countLoop is how many whole audio lengths fit up to the item's end, counting the
                // trimmed head; e.g. endTime 25000, trimStart 5000, duration 10000 gives 3.
                // Integer division drops the last partial step.
                it.audio.countLoop = if (trimStart > 0) {
                    (item.endTime + trimStart) / item.audio.duration
                } else {
                    item.endTime / item.audio.duration
                }
            }
            // Separator lines where a looped audio starts over
            var loopX = 0f
            // The first loop boundary comes after the untrimmed rest of the source, and each later
            // one a full source length further on; e.g. start 100 px, a 200 px source and a 100 px
            // trim give lines at 200 and 400. A line is drawn only when looping is on and it falls
            // strictly inside the visible span.
            for (i in 1..item.audio.countLoop) {
                if (i == 1) {
                    loopX = itemStartPixel.toFloat()
                    loopX += durationToPixels(item.audio.duration - trimStart)
                } else {
                    loopX += durationToPixels(item.audio.duration)
                }
                if (item.loop && drawEndX > loopX && loopX > drawStartX) {
                    canvas.drawLine(loopX, itemStartY, loopX, itemEndY, edgePaint)
                }
            }
        } else {
            // When another item is selected, unselected items get a fixed two-colour gradient;
            // with no selection, the default gradient of applyGradient is used.
            if (mixerContainer.lastItem != null) {
                itemPaint.applyGradient(
                    startX = drawStartX.toFloat(),
                    endX = drawEndX.toFloat(),
                    startColor = "#853C35", endColor = "#490191"
                )

            } else {
                itemPaint.applyGradient(
                    startX = drawStartX.toFloat(),
                    endX = drawEndX.toFloat()
                )

            }
            canvas.drawRoundRect(
                RectF(
                    drawStartX.toFloat(), itemStartY, drawEndX.toFloat(),
                    itemEndY
                ), 20f, 20f, itemPaint
            )
        }
        // The note icon needs more than dp16 of item width and sits dp6 in from the item's
        // unclipped start.
        if (width > dp16) {
            musicNoteIcon?.let {
                canvas.drawBitmap(
                    it,
                    itemStartPixel + dp6, centerY - it.height / 2, null
                )
            }
        }
        // The title is truncated in proportion to its character count; e.g. 60 px of room for a
        // 20-character name that measures 120 px keeps 10 characters.
        if (width - waveTextPaddingStart - dp4 > 0) {
            var name: String = item.audio.name
            titlePaint.getTextBounds(name, 0, name.length, textBound)
            if (width - waveTextPaddingStart < textBound.width()) {
                name = name.substring(
                    0,
                    ((width - waveTextPaddingStart - dp4) * name.length / textBound.width()).toInt()
                )
            }
            // The title is centred vertically on the row by adding half of its measured height.
            canvas.drawText(
                name, itemStartPixel.toFloat() + waveTextPaddingStart,
                centerY + textBound.height() / 2, titlePaint
            )
        }
    }

}
