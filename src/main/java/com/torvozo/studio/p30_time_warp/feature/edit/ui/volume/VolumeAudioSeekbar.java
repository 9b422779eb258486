/*
 * Custom view that draws an audio waveform over a grey track, a thin gradient selector and a time
 * label, and lets the user drag the selector. Touch events call moveSelector, which turns the
 * selector's centre into a millisecond position within videoItem's duration. It stores that
 * position for the label and passes it to the listener, then onDraw repaints from those fields.
 * onLayout stretches the track to the measured width and puts the selector back at the left edge.
 * The waveform is drawn only once both waveform and waveformSource are set.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.volume;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.media.model.Audio;
import app.util2.DensityUtils;
import kotlin.math.MathKt;
import app.volume.FloatListener;

import app.waveform.WaveformData;

import drawing.PaintsKt;

import kotlin.jvm.internal.Intrinsics;


public final class VolumeAudioSeekbar extends View {
    /**
     * Amplitude samples, read one per pixel column; a sample of 1 spans the full track height.
     */
    public double[] waveform;
    public WaveformData waveformSource;
    /**
     * Set on each down event to whether the touch landed inside the track; move events shift the
     * selector only while it is true.
     */
    public boolean dragging;
    public final Rect bounds;
    public float viewWidth;
    public float trackHeight;
    public float barTop;
    public float lineWidth;
    public float thumbWidth;
    public float textSize;
    public float thumbCenter;
    public Paint selectorPaint;
    public Paint backgroundPaint;
    public Paint waveformPaint;
    public Paint textPaint;
    public final RectF selectorRect;
    public final RectF trackRect;
    /**
     * Position in milliseconds shown by the time label; moveSelector sets it.
     */
    public int durationMs;
    public FloatListener volumeListener;
    public Audio videoItem;

    public final FloatListener getVideoEditVolumeEvent() {
        return this.volumeListener;
    }

    public final void setVideoEditVolumeEvent(FloatListener listener) {
        this.volumeListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // Any exception while drawing is printed, and the rest of that frame is skipped.
        try {
            canvas.drawRect(this.trackRect, this.backgroundPaint);
            double[] waveform = this.waveform;
            if (this.waveformSource != null && waveform != null) {
                int xOffset = 0;
                int width = this.getMeasuredWidth();
                float amplitude = this.trackHeight;
                float y = this.barTop + amplitude / 2;

                // One vertical line per pixel column, sampled from the waveform
                for (int i = xOffset; i < width; ++i) {
                    // For example, with a 300px width and 1000 samples, column 150 gives percent
                    // 0.5 and index 500; the clamp guards against float rounding at either end.
                    float percent = (float) (i - xOffset) / width;
                    int idx = (int) (percent * waveform.length);
                    if (idx >= waveform.length) {
                        idx = waveform.length - 1;
                    } else if (idx < 0) {
                        idx = 0;
                    }

                    double sample = waveform[idx];
                    // Half of the line goes above the track centre and half below, so each bar is
                    // trackHeight * sample tall.
                    double lineHeight = (double) amplitude * sample / 2;
                    canvas.drawLine((float) i, (float) ((double) y - lineHeight),
                            (float) i, (float) ((double) y + lineHeight), this.waveformPaint);
                }

            }

            // The gradient is reapplied on every draw and runs vertically from barTop to the
            // view's bottom.
            PaintsKt.applyGradient(this.selectorPaint, 0.0F, this.barTop, 0.0F,
                    (float) this.getMeasuredHeight(), "#FF6F61", "#7D00FB");
            canvas.drawRect(this.selectorRect, this.selectorPaint);
            this.drawDuration(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void drawDuration(Canvas canvas) {
        int ms = this.durationMs;
        // For example, 3,725,000 ms gives s=5, m=2, h=1 and prints 01:02:05; under an hour only
        // mm:ss is shown, and hours wrap at 24.
        int s = ms / 1000 % 60;
        int m = ms / 60000 % 60;
        int h = ms / 3600000 % 24;
        String time = h != 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
        // The label is centred on the selector because textPaint uses CENTER alignment, and its
        // baseline sits thumbWidth above the track.
        canvas.drawText(time, this.thumbCenter, this.barTop - this.thumbWidth, this.textPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = (float) this.getMeasuredWidth();
        this.trackRect.right = this.viewWidth;
        // Every layout pass puts the selector back at the left edge, with thumbCenter at half the
        // thumb width.
        this.selectorRect.left = 0f;
        this.selectorRect.right = 0f + this.thumbWidth;
        this.selectorRect.top = this.barTop;
        this.selectorRect.bottom = this.barTop + this.trackHeight;
        this.thumbCenter = (this.selectorRect.left + this.selectorRect.right) / 2;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // On ACTION_DOWN the selector jumps to the touch point even when the touch is outside
            // the track; only later moves depend on dragging.
            case 0:
                this.dragging = 0.0F <= x && x <= this.viewWidth
                        && y >= this.barTop
                        && y <= this.barTop + this.trackHeight;
                this.moveSelector(x);
                break;
            case 1:
                break;
            case 2:
                if (true == this.dragging) {
                    this.moveSelector(x);
                }
                break;
            default:
                // Other actions, such as a cancel, are not consumed.
                return false;
        }
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true;
    }

    // Clamps the selector to the track and reports the matching position
    public final void moveSelector(float x) {
        float left;
        // The left edge clamps to 0; at or past the right edge, the left edge is set one thumb
        // width back from viewWidth.
        if (x <= 0) {
            left = 0f;
        } else if (x >= this.viewWidth) {
            left = this.viewWidth - this.thumbWidth;
        } else {
            left = x;
        }
        this.selectorRect.left = left;
        this.selectorRect.right = left + this.thumbWidth;
        this.thumbCenter = (this.selectorRect.left + this.selectorRect.right) / 2;

        if (this.videoItem != null) {
            // For example, with viewWidth 500, thumbWidth 4 and x=248, the centre is 250, half the
            // width, so a 10000 ms duration gives 5000. Without videoItem the selector still
            // moves, but no position is reported.
            int position = MathKt.roundToInt((float) ((this.selectorRect.left + this.selectorRect.right) / 2) / this.viewWidth * this.videoItem.duration);
            this.durationMs = position;
            FloatListener listener = this.getVideoEditVolumeEvent();
            if (listener != null) {
                listener.onValueChanged(position);
            }
        }

        // Requests a redraw so the selector and the label show the new position.
        this.invalidate();
    }

    public VolumeAudioSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Sizes are given in dp, and text in sp, and converted once for this display's density.
        this.trackHeight = (float) DensityUtils.dpToPx(48, context);
        this.barTop = (float) DensityUtils.dpToPx(18, context);
        this.lineWidth = (float) DensityUtils.dpToPx(1, context);
        this.thumbWidth = (float) DensityUtils.dpToPx(2, context);
        this.textSize = (float) DensityUtils.spToPx(14, context);
        this.selectorPaint = new Paint();
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.parseColor("#FF6F61"));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint.setFlags(1);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Paint selectorBackgroundPaint = new Paint();
        selectorBackgroundPaint.setColor(Color.parseColor("#80000000"));
        Paint borderPaint = new Paint();
        borderPaint.setStrokeWidth(this.thumbWidth);
        borderPaint.setFlags(1);
        borderPaint.setColor(Color.parseColor("#E254FF"));
        this.waveformPaint = new Paint();
        this.waveformPaint.setFlags(1);
        this.waveformPaint.setColor(Color.parseColor("#ffffff"));
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(Color.parseColor("#828282"));
        this.selectorRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        // The track starts with zero width; onLayout sets its right edge.
        this.trackRect = new RectF(0.0F, this.barTop, 0.0F, this.barTop + this.trackHeight);
        this.bounds = new Rect();

    }
}
