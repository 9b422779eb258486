/*
 * Draws an audio track as a waveform band with a draggable playhead and an elapsed-time label, and
 * reports the chosen position. progress and maxProgress are milliseconds that map linearly onto
 * the span between the two padding lines, and getCurrentPosition does that mapping for both
 * drawing and touch handling. A touch down snaps the playhead to the finger, MoveListener then
 * shifts dragOffset as the finger moves, and touch up turns the final pixel position back into
 * progress and notifies progressListener. setProgress moves the playhead from code and also
 * notifies the listener.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.effect;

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

import app.util2.DensityUtils;

import app.waveform.WaveformData;

public final class EffectAudioSeekbar extends View {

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
     * Track length in milliseconds; every position mapping divides by it, so it must be positive
     * before the view draws or takes touches.
     */
    public int maxProgress;

    public int progress;

    /**
     * 1 while a drag is in progress and 0 otherwise; these are the only values assigned.
     */
    public int dragState;

    /**
     * Pixel shift of the playhead from its position at drag start, kept within minDragX..maxDragX.
     */
    public float dragOffset;

    public float minDragX;

    public float maxDragX;

    public int dragStartProgress;

    public ToggleListener progressListener;

    public EffectAudioSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        trackHeight = DensityUtils.dpToPxFloat(140, context);
        topMargin = DensityUtils.dpToPxFloat(18, context);
        lineInset = DensityUtils.dpToPxFloat(1, context);
        strokeWidth = DensityUtils.dpToPxFloat(2, context);
        horizontalPadding = DensityUtils.dpToPxFloat(26, context);
        labelTextSize = DensityUtils.spToPx(14, context);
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
        // Top and bottom are fixed here; left stays 0, and onLayout sets right to the measured
        // width.
        backgroundRect = new RectF(0.0F, topMargin, 0.0F, trackHeight + topMargin);
        new Rect();
    }

    // While dragging, the position follows the drag offset from the progress at drag start.
    private  int getCurrentPosition() {
        // Example: a 1000 px view with padding 26 has a 948 px track; progress 30000 of
        // maxProgress 60000 maps to 474, plus 26, giving 500.
        int position = Math.round(
                (float) (this.dragState == 1 ? this.dragStartProgress : this.progress) * (this.getMeasuredWidth() - this.horizontalPadding * (float) 2) / (float) this.maxProgress + (this.dragState == 1 ? this.dragOffset : 0.0F) + this.horizontalPadding
        );
        return position;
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
                int startX = (int)this.horizontalPadding;
                int endX = (int)(this.viewWidth - this.horizontalPadding);

                for(int x = startX; x < endX; ++x) {

                    // Each pixel column maps to a sample index in proportion; with 2000 samples
                    // and a 948 px track, x = 500 gives 474 * 2000 / 948 = 1000. The clamps below
                    // keep edge rounding inside the array.
                    int sampleIdx = (int)(((float)x - this.horizontalPadding) * samples.length / w);
                    if (sampleIdx >= samples.length) {
                        sampleIdx = samples.length - 1;
                    }

                    if (sampleIdx < 0) {
                        sampleIdx = 0;
                    }

                    // A sample of 1.0 draws a line spanning the full track height, centred on
                    // centerY.
                    float ampY = (float)(samples[sampleIdx] * (double)this.trackHeight / (double)2);
                    canvas.drawLine((float)x, centerY - ampY, (float)x, centerY + ampY, this.waveformPaint);
                }
            }
        }

        // Vertical gradient from the top margin to the bottom of the view, applied on each draw so
        // it follows the current height.
        PaintsKt.applyGradient(progressPaint, 0.0F, topMargin, 0.0F, getMeasuredHeight(), "#FF6F61", "#7D00FB");
        float currentPos = (float)this.getCurrentPosition();
        canvas.drawLine(currentPos, topMargin, currentPos, getMeasuredHeight(), progressPaint);
        // Fixed lines at both padding edges mark the start and end of the track.
        canvas.drawLine(horizontalPadding, topMargin, horizontalPadding, getMeasuredHeight() - lineInset, waveformPaint);
        canvas.drawLine(getMeasuredWidth() - horizontalPadding, topMargin, getMeasuredWidth() - horizontalPadding, getMeasuredHeight() - lineInset, waveformPaint);

        int elapsed;
        if (this.dragState == 1) {
            // During a drag the label shows the time under the playhead, using the inverse of
            // getCurrentPosition, rather than the stored progress.
            elapsed = Math.round((currentPos - horizontalPadding) * (float)maxProgress / (getMeasuredWidth() - horizontalPadding * 2));
        } else {
            elapsed = progress;
        }

        // Example: 3725000 ms gives 5 s, 2 min and 1 h, shown as 01:02:05; under one hour the
        // hours field is dropped, and hours wrap after 24.
        int seconds = elapsed / 1000 % 60;
        int minutes = elapsed / 60000 % 60;
        int hours = elapsed / 3600000 % 24;
        String timeText = hours != 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
        // Centred on the playhead, with its baseline just above the top margin.
        canvas.drawText(timeText, currentPos, topMargin - strokeWidth, labelPaint);
    }

    @Override
    public void onLayout(boolean changed, int leftx, int top, int right, int bottom) {
        super.onLayout(changed, leftx, top, right, bottom);
        float measuredWidth = getMeasuredWidth();
        // Cached for onDraw, which uses it for the waveform span.
        viewWidth = measuredWidth;
        float w = measuredWidth;
        this.backgroundRect.right = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        event.getY();
        boolean consumed = false;
        switch(event.getAction()) {
            // ACTION_DOWN: getCurrentPosition runs before dragState is set, so it reflects the
            // stored progress. Setting dragOffset to the finger position minus that value makes
            // the playhead jump under the finger, clamped so it stays between the padding lines;
            // at position 500 on a 1000 px view with padding 26, the offset is limited to
            // -474..474.
            case 0:
                int currentPosition = this.getCurrentPosition();
                float position = (float)currentPosition;
                this.minDragX = this.horizontalPadding - position;
                this.maxDragX = getMeasuredWidth() - this.horizontalPadding - position;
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
            // ACTION_UP: the new progress is computed while dragState is still 1, so it uses the
            // dragged position; resetting the drag state first would snap back to the old
            // progress. The listener gets true here, unlike setProgress.
            case 1:
                this.progress = Math.round(((float)(getCurrentPosition()) - horizontalPadding) * (float)maxProgress / (getMeasuredWidth() - horizontalPadding * (float)2));
                ToggleListener listener = this.progressListener;
                if (listener != null) {
                    listener.onToggle(progress, true);
                }

                this.dragState = 0;
                this.dragOffset = 0.0F;
                consumed = true;
                break;
            // ACTION_MOVE is only marked as consumed here; MoveListener updates the offset through
            // moveDetector.
            case 2:
                consumed = true;
                break;
            default:
                break;
        }

        // Every event reaches the detector, including ones not handled above, and the view redraws
        // after each event.
        moveDetector.onTouchEvent(event);
        this.invalidate();
        return consumed;
    }

    /**
     * Stores the position given in milliseconds, calls the listener with false as the second
     * argument, and redraws.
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

    public final class MoveListener extends MoveDetector.SimpleMoveListener {
        @Override
        public boolean onMove(MoveDetector detector) {
            PointF delta = detector.focusDelta;
            EffectAudioSeekbar seekbar = EffectAudioSeekbar.this;
            // Adds the horizontal focus movement and clamps the result to the bounds fixed at
            // touch down.
            seekbar.dragOffset = Math.min(Math.max(seekbar.dragOffset + delta.x, seekbar.minDragX), seekbar.maxDragX);
            return true;
        }
    }
}
