/*
 * Draws an audio waveform as vertical lines across its width, with a narrow progress bar over it,
 * and turns touches into seek positions. setSoundFile turns the raw frame gains into heights
 * between 0 and 1, stored in samples, and onDraw scales each height to the view height around its
 * centre line. Touch x is mapped to a position in 0..duration and passed to the PlaybackCallback's
 * onSeek. setProgress maps a position back to x. setDuration must be called with a non-zero value
 * before touch or setProgress have any effect.
 */
package com.torvozo.studio.p30_time_warp.customview.audio_preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.waveform.WaveformData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import player.PlaybackCallback;

import app.util2.DensityUtils;


public final class AudioPreviewSeekBar extends View {
    public float bottomY;
    public PlaybackCallback cutterListener;
    public int duration;
    public boolean dragging;
    public float handleWidth;
    public final Paint backgroundPaint;
    public Paint progressPaint;
    public RectF progressRect;
    public float progressX;
    public float playheadRight;
    public double[] samples;
    public WaveformData soundFile;
    public float viewHeight;
    public float viewWidth;


    public Paint waveformPaint;
    public RectF waveformBounds;
    /**
     * Height is fixed at 44dp and the handle is 2dp wide. The width is unknown until layout, so
     * waveformBounds starts with a right edge of 0 and onLayout fills it in.
     */
    public AudioPreviewSeekBar(Context cx, AttributeSet attributeSet) {
        super(cx, attributeSet, 0);
        Intrinsics.checkNotNullParameter(cx, "context");
        this.viewHeight = DensityUtils.dpToPx(44, cx);
        this.waveformBounds = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        this.handleWidth = DensityUtils.dpToPx(2, cx);
        this.playheadRight = this.progressX + this.handleWidth;
        this.bottomY = this.viewHeight;
        this.progressRect = new RectF(this.progressX, 0.0f, this.playheadRight, this.bottomY);
        this.progressPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.waveformPaint = new Paint();
        this.progressPaint.setColor(Color.parseColor("#E254FF"));
        this.waveformPaint.setColor(Color.parseColor("#036BDA"));
        this.backgroundPaint.setColor(Color.parseColor("#828282"));
    }



    /**
     * Clamps the handle to the view. An x past the width puts it at width minus handleWidth, but
     * an x just short of the width is kept, so the bar's right edge can reach or pass the width.
     */
    public final void moveHandle(float x) {
        this.progressX = x;
        if (this.progressX < 0.0f) {
            this.progressX = 0.0f;
        }
        if (this.progressX > ((float) getMeasuredWidth())) {
            this.progressX = ((float) getMeasuredWidth()) - this.handleWidth;
        }
        this.playheadRight = this.progressX + this.handleWidth;
        RectF rectF = this.progressRect;
        rectF.left = this.progressX;
        rectF.right = this.playheadRight;
        // Once the bar's right edge reaches the width, the position is the full duration;
        // otherwise the bar's centre is used. Example: width 500, handle 2, duration 10000, x 249
        // gives centre 250, and 250/500*10000 = 5000.
        int position = this.playheadRight >= ((float) getMeasuredWidth()) ? this.duration : MathKt.roundToInt((((this.progressX + this.playheadRight) / 2.0f) / ((float) getMeasuredWidth())) * ((float) this.duration));
        PlaybackCallback playbackCallback = this.cutterListener;
        if (playbackCallback != null) {
            playbackCallback.onSeek(position);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // The background fills the full width and height before the waveform lines are drawn over
        // it.
        canvas.drawRect(this.waveformBounds, this.backgroundPaint);
        double[] levels = this.samples;
        if (this.soundFile != null && levels != null) {
            int measuredWidth = getMeasuredWidth();
            float centerY = this.viewHeight / 2.0f;
            float width = ((float) getMeasuredWidth()) + 0.0f;
            int column = 0;
            while (column < measuredWidth) {
                int nextColumn = column + 1;
                float x = (float) column;
                // Each pixel column takes the sample at the same fraction of the array. Example:
                // width 400 with 1600 samples sends column 100 to index 400. The clamp keeps
                // rounding inside the array.
                int index = (int) (x / width * levels.length);
                if (index >= levels.length) {
                    index = levels.length - 1;
                } else if (index < 0) {
                    index = 0;
                }
                // Heights lie in 0..1, so a line spans centerY ± height*viewHeight/2; a height of
                // 1 fills the whole view.
                double halfHeight = ((double) (this.viewHeight * 1.0f)) / 2.0d;
                canvas.drawLine(x, (float) (((double) centerY) - (levels[index] * halfHeight)), x, (float) (((double) centerY) + (halfHeight * levels[index])), this.waveformPaint);
                column = nextColumn;
            }
        } else {
            int measuredWidth = getMeasuredWidth();
            int column = 0;
            while (column < measuredWidth) {
                int nextColumn = column + 1;
                canvas.drawLine(0.0f, 0.0f, 0.0f, 0.0f, this.waveformPaint);
                column = nextColumn;
            }
        }
        // The progress bar is drawn last so it stays visible over the waveform.
        canvas.drawRect(this.progressRect, this.progressPaint);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The measured width is only known here, so the background rectangle's right edge is set
        // now.
        this.viewWidth = (float) getMeasuredWidth();
        RectF rectF = this.waveformBounds;
        rectF.right = this.viewWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // With no duration, touches are not consumed, so they can pass on to other views.
        if (this.duration == 0) {
            return false;
        }
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN: dragging starts only if the press lands inside the view. Action
        // 2, ACTION_MOVE, then follows the finger. Other actions are still consumed but do not
        // reset dragging.
        if (action == 0) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            this.dragging = x >= 0.0f && x <= ((float) getMeasuredWidth()) && y >= 0.0f && y <= this.viewHeight;
            if (this.dragging) {
                moveHandle(motionEvent.getX());
            }
        } else if (action == 2 && this.dragging) {
            moveHandle(motionEvent.getX());
        }
        return true;
    }

    public void setCutterListener(PlaybackCallback playbackCallback) {
        this.cutterListener = playbackCallback;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Maps a position to x in proportion to the width. Example: width 500, duration 10000,
     * progress 5000 gives x 250. At progress 10000, x would be 500, so it is pulled back to 498 to
     * keep the bar inside the view.
     */
    public void setProgress(int progress) {
        if (this.duration != 0) {
            this.progressX = (((float) progress) / ((float) this.duration)) * ((float) getMeasuredWidth());
            if (this.progressX + this.handleWidth > ((float) getMeasuredWidth())) {
                this.progressX = ((float) getMeasuredWidth()) - this.handleWidth;
            }
            float left = this.progressX;
            this.playheadRight = this.handleWidth + left;
            RectF rectF = this.progressRect;
            rectF.left = this.progressX;
            rectF.right = this.playheadRight;
            invalidate();
        }
    }

    /**
     * Null input keeps the old samples, but soundFile becomes null, so onDraw skips the waveform.
     * With fewer than 3 frames, samples becomes three zeros. Otherwise the gains are smoothed,
     * scaled to 0..255, trimmed to percentile cut-offs, normalised, squared, stretched when short,
     * and smoothed again.
     */
    public void setSoundFile(WaveformData waveformData) {
        if (waveformData != null) {
            int frameCount = waveformData.getFrameCount();
            int[] frameGains = waveformData.getFrameGains();
            double[] smoothedGains = new double[frameCount];
            if (frameCount < 3) {
                this.samples = new double[3];
            } else {
                // This is a three-point moving average; the two end frames average with their one
                // neighbour only.
                smoothedGains[0] = (((double) frameGains[0]) / 2.0d) + (((double) frameGains[1]) / 2.0d);
                for (int i = 1; i < frameCount - 1; i++) {
                    smoothedGains[i] = (((double) frameGains[i - 1]) / 3.0d) + (((double) frameGains[i]) / 3.0d) + (((double) frameGains[i + 1]) / 3.0d);
                }
                smoothedGains[frameCount - 1] = (((double) frameGains[frameCount - 2]) / 2.0d) + (((double) frameGains[frameCount - 1]) / 2.0d);
                // maxGain starts at 1, so quiet audio is never scaled up. Scaling only brings
                // peaks above 255 down. Example: a peak of 510 gives a scale of 0.5.
                double maxGain = 1.0d;
                int index = 0;
                while (index < frameCount) {
                    int nextIndex = index + 1;
                    double gain = smoothedGains[index];
                    if (gain > maxGain) {
                        maxGain = gain;
                    }
                    index = nextIndex;
                }
                double scale = maxGain > 255.0d ? 255.0d / maxGain : 1.0d;
                // The histogram counts frames per scaled level, 0..255, and high records the
                // largest level seen.
                int[] histogram = new int[256];
                int frame = 0;
                double high = 0.0d;
                while (frame < frameCount) {
                    int nextFrame = frame + 1;
                    int level = (int) (smoothedGains[frame] * scale);
                    if (level < 0) {
                        level = 0;
                    } else if (level > 255) {
                        level = 255;
                    }
                    if (((double) level) > high) {
                        high = (double) level;
                    }
                    histogram[level] = histogram[level] + 1;
                    frame = nextFrame;
                }
                double low = 0.0d;
                int lowCount = 0;
                // The low cut-off moves up from 0 until at least frameCount/20 frames (about the
                // quietest 5%) lie below it. Example: 1000 frames needs 50. With fewer than 20
                // frames the target is 0, so low stays 0.
                while (low < 255.0d && lowCount < frameCount / 20) {
                    lowCount += histogram[(int) low];
                    low += 1.0d;
                }
                int highCount = 0;
                // The high cut-off falls past the loudest 1/45 of frames but stops at 2; with
                // silent or near-constant audio it can still end at or below the low cut-off.
                while (high > 2.0d && highCount < frameCount / 45) {
                    highCount += histogram[(int) high];
                    high -= 1.0d;
                }
                double[] heights = new double[frameCount];
                // Each value becomes (scaled gain - low)/range, clamped to 0..1, then squared so
                // loud parts stand out. Example: low 10, high 110, scaled 60 gives 0.5, then 0.25.
                // A range of zero or less gives all zeros.
                double range = high - low;
                for (int i = 0; i < frameCount; i++) {
                    double value = range > 0.0d ? ((smoothedGains[i] * scale) - low) / range : 0.0d;
                    if (value < 0.0d) {
                        value = 0.0d;
                    } else if (value > 1.0d) {
                        value = 1.0d;
                    }
                    heights[i] = value * value;
                }
                // Short inputs are stretched by linear interpolation between neighbouring heights:
                // 4 values per frame below 200 frames, 2 below 400. Example: 150 frames become 600
                // values. The first block ramps up from 0 to the first height.
                if (frameCount < 200) {
                    double[] expanded = new double[(frameCount * 4)];
                    expanded[0] = 0.25d * heights[0];
                    expanded[1] = 0.5d * heights[0];
                    expanded[2] = heights[0] * 0.75d;
                    expanded[3] = heights[0];
                    for (int i = 1; i < frameCount; i++) {
                        int base = i * 4;
                        expanded[base] = 0.25d * ((heights[i - 1] * ((double) 3)) + heights[i]);
                        expanded[base + 1] = 0.5d * (heights[i - 1] + heights[i]);
                        expanded[base + 2] = 0.25d * ((heights[i] * ((double) 3)) + heights[i - 1]);
                        expanded[base + 3] = heights[i];
                    }
                    heights = expanded;
                } else if (frameCount < 400) {
                    double[] expanded = new double[(frameCount * 2)];
                    expanded[0] = 0.5d * heights[0];
                    expanded[1] = heights[0];
                    for (int i = 1; i < frameCount; i++) {
                        int base = i * 2;
                        expanded[base] = 0.5d * (heights[i - 1] + heights[i]);
                        expanded[base + 1] = heights[i];
                    }
                    heights = expanded;
                }
                // Smoothed in place: each value already sees its smoothed left neighbour.
                int length = heights.length;
                // frameCount is at least 3 here, so heights has at least three entries and indexes
                // 1 and length-2 exist.
                heights[0] = (heights[0] / 2.0d) + (heights[1] / 2.0d);
                for (int i = 1; i < length - 1; i++) {
                    heights[i] = (heights[i - 1] / 3.0d) + (heights[i] / 3.0d) + (heights[i + 1] / 3.0d);
                }
                heights[length - 1] = (heights[length - 2] / 2.0d) + (heights[length - 1] / 2.0d);
                this.samples = heights;
            }
        }
        // Stored even when null; invalidate redraws with the new data, or without the waveform.
        this.soundFile = waveformData;
        invalidate();
    }
}
