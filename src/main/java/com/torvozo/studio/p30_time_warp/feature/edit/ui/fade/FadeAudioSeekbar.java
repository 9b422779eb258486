/*
 * Draws an audio track as a waveform with a draggable playhead and a time label, and tapers the
 * waveform to preview fade-in and fade-out lengths. Times are milliseconds mapped linearly onto
 * the span between the padding lines. timeToX maps fixed times, and getCurrentPosition maps the
 * playhead, adding the drag offset while a drag is in progress. Touch down snaps the playhead to
 * the finger, MoveListener shifts it as the finger moves, and touch up converts it back to
 * progress and notifies progressListener. setFadeIn and setFadeOut store the lengths and redraw.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import zenvara.ToggleListener;

import gesture.MoveDetector;

import drawing.PaintsKt;

import kotlin.math.MathKt;


import app.util2.DensityUtils;

import app.waveform.WaveformData;

public final class FadeAudioSeekbar extends View {

    public static final int MODE_IDLE;

    static {
        MODE_IDLE = 0;
    }

    public WaveformData waveformSource;

    public double[] waveform;

    public final RectF backgroundRect;

    public float viewWidth;

    public Paint progressPaint;

    public Paint labelPaint;

    public Paint waveformPaint;

    public Paint backgroundPaint;

    public float trackHeight;

    public float topMargin;

    public float lineInset;

    public float strokeWidth;

    public float horizontalPadding;

    public float labelTextSize;
  
    public MoveDetector moveDetector;

    /**
     * Track length in milliseconds; the mappings divide by it, so it must be positive before
     * drawing or touch input.
     */
    public int maxProgress;

    public int progress;

    /**
     * 1 during a drag and 0 otherwise.
     */
    public int dragState;

    public float dragOffset;

    /**
     * Limits of dragOffset, recomputed at each touch down from the playhead position at that
     * moment.
     */
    public float minDragX;

    public float maxDragX;

    public int dragStartProgress;

    public ToggleListener progressListener;


    /**
     * Fade-in length in milliseconds, measured from the track start; 0 until setFadeIn is called.
     */
    public int fadeIn;

    /**
     * Fade-out length in milliseconds, measured back from maxProgress.
     */
    public int fadeOut;

    public FadeAudioSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        trackHeight = DensityUtils.dpToPx(48, context);
        topMargin = DensityUtils.dpToPx(18, context);
        lineInset = DensityUtils.dpToPx(1, context);
        strokeWidth = DensityUtils.dpToPx(2, context);
        horizontalPadding = DensityUtils.dpToPx(26, context);
        labelTextSize = DensityUtils.spToPx(14, context);
        new Rect();
        moveDetector = new MoveDetector(context, new MoveListener());

        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        progressPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#FF6F61"));
        paint.setFlags(1);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        labelPaint = paint;


        Paint shapePaint = new Paint();
        shapePaint.setStrokeWidth(strokeWidth);
        shapePaint.setFlags(1);
        shapePaint.setColor(Color.parseColor("#E254FF"));
        shapePaint = new Paint();
        shapePaint.setFlags(1);
        shapePaint.setColor(Color.parseColor("#ffffff"));
        waveformPaint = shapePaint;
        shapePaint = new Paint();
        shapePaint.setColor(Color.parseColor("#828282"));
        backgroundPaint = shapePaint;

        // Only the vertical bounds are set here; onLayout fills in the right edge.
        backgroundRect = new RectF(0.0F, topMargin, 0.0F, trackHeight + topMargin);
        new Rect();
    }

    // While dragging, the position follows the drag offset from the progress at drag start.
    private int getCurrentPosition() {
        // Example during a drag: dragStartProgress 30000 of 60000 on a 948 px track gives 474;
        // adding padding 26 and a dragOffset of -100 gives 400.
        int position = MathKt.roundToInt(
                (float) (
                        this.dragState == 1
                                ? this.dragStartProgress
                                : this.progress
                )
                        * (this.getMeasuredWidth() - this.horizontalPadding * (float) 2)
                        / (float) this.maxProgress
                        + (this.dragState == 1
                                ? this.dragOffset
                                : 0.0F)
                        + this.horizontalPadding
                );
        return position;
    }

    /**
     * Uses the same formula as getCurrentPosition outside a drag; 15000 of 60000 on a 1000 px view
     * with padding 26 gives 237 + 26 = 263.
     */
    public final int timeToX(int time) {
        float padding = this.horizontalPadding;
        return MathKt.roundToInt(
                (float)time
                        * (this.getMeasuredWidth() - this.horizontalPadding * 2)
                        / (float) this.maxProgress
                + padding
                );
    }

    @Override
    public void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.backgroundRect, this.backgroundPaint);
        if (this.waveformSource != null) {
            double[] samples = this.waveform;
            if (samples != null) {
                float w = this.viewWidth - (this.horizontalPadding * (float)2);
                float centerY = this.trackHeight / 2 + this.topMargin;
                // fadeInX is where the fade-in ends and fadeOutX is where the fade-out starts; the
                // two widths are the pixel lengths of the ramps measured from each padding line.
                int fadeInX = this.timeToX(this.fadeIn);
                int fadeOutX = this.timeToX(this.maxProgress - this.fadeOut);
                float fadeInWidth = (float) fadeInX - this.horizontalPadding;
                float fadeOutWidth = this.getMeasuredWidth()
                        - this.horizontalPadding
                        - (float) fadeOutX;

                int startX = (int)this.horizontalPadding;
                int endX = (int)(this.viewWidth - this.horizontalPadding);


                for(int x = startX; x < endX; ++x) {
                    // Proportional pixel-to-sample mapping, clamped so rounding at either edge
                    // stays inside the array.
                    int sampleIdx = (int)(((float)x - this.horizontalPadding) * samples.length / w);
                    if (sampleIdx >= samples.length) {
                        sampleIdx = samples.length - 1;
                    }
                    if (sampleIdx < 0) {
                        sampleIdx = 0;
                    }

                    float amplitude = (float)(samples[sampleIdx] * (double)this.trackHeight / (double)2);
                    // Scale the amplitude down linearly inside the fade-in and fade-out regions.
                    if (x < fadeInX) {
                        // (fadeInX - x) is an int, but dividing by the float width keeps the
                        // result fractional. Example: fadeInX 126 with padding 26 gives a 100 px
                        // ramp; at x = 76 the factor is 1 - 50/100 = 0.5, falling towards 0 at the
                        // left edge.
                        amplitude *= 1 - (fadeInX - x) / fadeInWidth;
                    }
                    if (x > fadeOutX) {
                        // Mirrors the fade-in: the factor falls from 1 at fadeOutX towards 0 at
                        // the right padding line.
                        amplitude *= 1 - (x - fadeOutX) / fadeOutWidth;
                    }
                    canvas.drawLine(
                            (float)x,
                            centerY - amplitude,
                            (float)x,
                            centerY + amplitude, 
                            this.waveformPaint
                    );
                }
            }
        }

        // Vertical gradient from the top margin to the view's bottom, set on each draw so it
        // tracks the current height.
        PaintsKt.applyGradient(
                progressPaint,
                0.0F,
                topMargin,
                0.0F,
                getMeasuredHeight(),
                "#FF6F61",
                "#7D00FB"
        );
        float currentPos = (float)this.getCurrentPosition();
        canvas.drawLine(
                currentPos,
                topMargin,
                currentPos,
                getMeasuredHeight(),
                progressPaint
        );
        // Fixed lines at both padding edges mark the track bounds.
        canvas.drawLine(
                horizontalPadding,
                topMargin,
                horizontalPadding,
                getMeasuredHeight() - lineInset,
                waveformPaint);
        canvas.drawLine(
                getMeasuredWidth() - horizontalPadding,
                topMargin,
                getMeasuredWidth() - horizontalPadding, 
                getMeasuredHeight() - lineInset, 
                waveformPaint
        );


        int elapsed;
        if (this.dragState == 1) {
            // While dragging, the label shows the time under the playhead, converted back from
            // pixels with the inverse mapping.
            elapsed = MathKt.roundToInt(
                    (currentPos - horizontalPadding) * (float)maxProgress / (getMeasuredWidth() - horizontalPadding * 2)
            );
        } else {
            elapsed = progress;
        }

        // Example: 75000 ms gives 15 s, 1 min and 0 h, so the hours field is dropped and the label
        // reads 01:15.
        int seconds = elapsed / 1000 % 60;
        int minutes = elapsed / 60000 % 60;
        int hours = elapsed / 3600000 % 24;
        String timeText = hours != 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
        // Centred on the playhead, with its baseline just above the top margin.
        canvas.drawText(
                timeText,
                currentPos, 
                topMargin - strokeWidth, 
                labelPaint
        );
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float measuredWidth = getMeasuredWidth();
        // Cached for onDraw, which uses it for the waveform span.
        viewWidth = measuredWidth;
        float width = measuredWidth;
        this.backgroundRect.right = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        event.getY();
        boolean consumed = false;
        switch(event.getAction()) {
            // ACTION_DOWN: the position is read before dragState becomes 1, so it comes from
            // progress; the offset puts the playhead under the finger, clamped to the padding
            // lines.
            case 0:
                int currentPosition = this.getCurrentPosition();
                this.minDragX = this.horizontalPadding - (float)currentPosition;
                this.maxDragX = getMeasuredWidth() - this.horizontalPadding - (float)currentPosition;
                this.dragOffset = x - (float)currentPosition;
                if (this.dragOffset < this.minDragX) {
                    this.dragOffset = this.minDragX;
                }
                if (this.dragOffset > this.maxDragX) {
                    this.dragOffset = this.maxDragX;
                }
                this.dragStartProgress = progress;
                this.dragState = 1;
                consumed = true;
                break;
            // ACTION_UP: progress is derived while dragState is still 1, so the dragged position
            // is kept; resetting first would snap back. The listener gets true here.
            case 1:
                this.progress =
                        MathKt.roundToInt(
                        ( (float)(getCurrentPosition()) - horizontalPadding) * (float)maxProgress / (getMeasuredWidth() - horizontalPadding * (float)2));
                ToggleListener listener = this.progressListener;
                if (listener != null) {
                    listener.onToggle(progress, true);
                }
                this.dragState = 0;
                this.dragOffset = 0.0F;
                consumed = true;
                break;
            // ACTION_MOVE is only consumed; the offset changes in MoveListener, fed by
            // moveDetector below.
            case 2:
                consumed = true;
                break;
            default:
                break;
        }
        // Every event goes on to the detector, and a redraw follows each one.
        moveDetector.onTouchEvent(event);
        this.invalidate();
        return consumed;
    }

    /**
     * Stores the new position, calls the listener with false, and redraws.
     */
    public final void setProgress(int ms) {
        progress = ms;
        ToggleListener listener = progressListener;
        if (listener != null) {
            listener.onToggle(ms, false);
        }
        invalidate();
    }

    public final void setProgressListener(ToggleListener listener) {
        progressListener = listener;
    }

    /**
     * Stores the fade-in length as given and redraws; the value is not clamped here.
     */
    public final void setFadeIn(int ms) {
        fadeIn = ms;
        invalidate();
    }

    /**
     * Stores the fade-out length as given and redraws; onDraw measures it back from maxProgress.
     */
    public final void setFadeOut(int ms) {
        fadeOut = ms;
        invalidate();
    }

    public final class MoveListener extends MoveDetector.SimpleMoveListener {
        @Override
        public boolean onMove(MoveDetector detector) {
            PointF delta = detector.focusDelta;
            FadeAudioSeekbar seekbar = FadeAudioSeekbar.this;
            // Adds the finger's horizontal movement and clamps the offset to the bounds fixed at
            // touch down.
            seekbar.dragOffset =
                    Math.min(
                            Math.max(
                                    seekbar.dragOffset + delta.x,
                                    seekbar.minDragX),
                            seekbar.maxDragX
                    );
            return true;
        }
    }
}
