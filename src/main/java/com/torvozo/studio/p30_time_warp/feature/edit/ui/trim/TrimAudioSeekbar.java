/*
 * Draws an audio trim control and turns touches into positions scaled to the audio's duration. Two
 * thumb bitmaps mark the ends of a track whose width is the view width minus both thumb widths.
 * Inside the track it draws the waveform, a thin cut bar and a time label, with dim rectangles
 * over the parts outside the thumbs. computeWaveform turns raw frame gains into heights in [0,1],
 * and drawWaveform stretches them across the track. onLayout places the end thumb and every
 * rectangle from the measured width, so it must run first. After that, onTouchEvent and moveCut
 * move the thumbs or cut bar and report positions to cutterListener, while setProgressChanged
 * moves the cut bar from playback progress without reporting.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.media.model.Audio;

import app.overlay.ValueListener;

import app.util2.DensityUtils;

import kotlin.math.MathKt;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.waveform.WaveformData;

import drawing.PaintsKt;

// Audio trim bar: start/end thumbs, a waveform between them and a draggable playback cursor.
public final class TrimAudioSeekbar extends View {
    /**
     * Display heights in [0,1] written by computeWaveform. drawWaveform draws nothing while this
     * or waveformData is null.
     */
    public double[] waveform;
    public WaveformData waveformData;
    /**
     * Set on ACTION_DOWN and read on ACTION_MOVE to choose what the gesture drags; the start thumb
     * wins over the end thumb, and the end thumb over the cut bar.
     */
    public boolean draggingStart;
    public boolean draggingEnd;
    public boolean draggingCut;
    /**
     * Left edges of the two thumbs in view pixels; the start thumb's right edge never passes
     * endThumbX.
     */
    public float startThumbX;
    public float endThumbX;
    /**
     * Horizontal centre of the cut bar, used as the x of the time label.
     */
    public float cursorX;
    /**
     * Playback position in milliseconds, shown by drawTime.
     */
    public int progress;
    public Audio audioInfo;
    public ValueListener cutterListener;
    public Bitmap startThumb;
    public Bitmap endThumb;
    /**
     * Top offset shared by the thumbs, frame, dim rectangles and cut bar; the time label is drawn
     * just above it.
     */
    public float thumbTop;
    public float barWidth;
    /**
     * Extra horizontal margin on each side of a thumb that still counts as a hit.
     */
    public float touchSlop;
    public float textSize;
    public Paint basePaint;
    public Paint textPaint;
    public Paint dimPaint;
    public Paint waveformPaint;
    public Paint framePaint;
    public final RectF cutRect;
    public final RectF leftDimRect;
    public final RectF rightDimRect;
    /**
     * Band drawn between the thumbs; onLayout sets its right edge once the measured width is
     * known.
     */
    public final RectF frameRect;


    public TrimAudioSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_start);
        this.startThumb = decodeResource;
        Bitmap decodeResource2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_end);
        this.endThumb = decodeResource2;
        this.thumbTop = DensityUtils.dpToPx(18, context);

        DensityUtils.dpToPx(1, context);

        this.barWidth = DensityUtils.dpToPx(2, context);
        this.touchSlop = DensityUtils.dpToPx(12, context);
        this.textSize = (float) DensityUtils.spToPx(14, context);
        this.basePaint = new Paint();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FF6F61"));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint.setFlags(1);
        paint.setTextSize(this.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#80000000"));

        this.dimPaint = paint;
        paint = new Paint();
        paint.setStrokeWidth(this.barWidth);
        paint.setFlags(1);
        paint.setColor(Color.parseColor("#E254FF"));
        paint = new Paint();
        paint.setFlags(1);
        paint.setColor(Color.parseColor("#ffffff"));
        this.waveformPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#828282"));
        this.framePaint = paint;
        this.cutRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.leftDimRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.rightDimRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.frameRect = new RectF((float) this.startThumb.getWidth(), this.thumbTop, 0.0f, (float) this.startThumb.getHeight() + this.thumbTop);
    }

    /**
     * Puts the cut bar's left edge at left, clamped to the fixed track ends rather than to the
     * current thumbs, then reports the matching time through setScale. The bar is barWidth wide,
     * so the divisor is trackWidth minus that width, which makes the two clamped ends map to
     * exactly 0 and duration. Example: width 1000, thumbs 50 wide and barWidth 4 give trackWidth
     * 900 and maxLeft 946; for a 60000 duration, left 500 gives (500-50)/896*60000, about 30134,
     * and left 946 gives 60000.
     */
    public final void moveCut(float left) {
        float maxLeft = getMeasuredWidth() - this.endThumb.getWidth() - this.barWidth;
        RectF cutRect = this.cutRect;
        float cutLeft;

        if (1 == (left <= (float) this.startThumb.getWidth() ? 1 : 0)) {
            cutLeft = (float) this.startThumb.getWidth();
        } else {
            if (1 == (left >= maxLeft ? 1 : 0)) {
                cutLeft = maxLeft;
            } else {
                cutLeft = left;
            }
        }

        cutRect.left = cutLeft;
        cutRect.right = cutRect.left + this.barWidth;
        this.cursorX = (cutRect.right + cutRect.left) / (float) 2;
        Audio audioInfo = this.audioInfo;
        if (audioInfo != null) {
            float trackWidth = (float) (this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth());

            float cutWidth = this.cutRect.right;
            cutWidth -= this.cutRect.left;
            // cutRect.right minus cutWidth equals cutRect.left, so the numerator is the bar's
            // offset into the track.
            int position = MathKt.roundToInt((cutRect.right - cutWidth - (float) this.startThumb.getWidth()) / (trackWidth - cutWidth) * audioInfo.duration);
            ValueListener valueListener = this.cutterListener;
            if (valueListener != null) {
                valueListener.setScale(position);
            }

        }

        this.invalidate();
    }

    /**
     * Sets the start thumb's left edge to leftPos, held at 0 or more and kept so its right edge
     * does not pass endThumbX. It then ends leftDimRect at the thumb's right edge.
     */
    private final void setStartThumbLeft(float leftPos) {
        float thumbWidth = (float) this.startThumb.getWidth();
        float thumbRight = leftPos + thumbWidth;

        float newLeft;
        if (1 == (leftPos <= 0.0F ? 1 : 0)) {
            newLeft = 0.0F;
        } else if (1 == (thumbRight <= this.endThumbX ? 1 : 0)) {
            newLeft = leftPos;
        } else {
            newLeft = this.endThumbX - (float) this.startThumb.getWidth();
        }

        this.startThumbX = newLeft;
        this.leftDimRect.right = this.startThumbX + (float) this.startThumb.getWidth();
    }

    /**
     * Positions the end thumb: its left edge becomes rightPos, limited so the thumb stays inside
     * the view and does not start before the start thumb's right edge. The view-edge check is
     * tested first. Only rightDimRect.left moves; its right edge stays where onLayout put it.
     */
    private final void setStartThumbRight(float rightPos) {
        float minLeft = this.startThumbX + (float) this.startThumb.getWidth();
        float thumbRight = rightPos + (float) this.endThumb.getWidth();

        float newLeft;
        if (1 == (thumbRight >= (float) this.getMeasuredWidth() ? 1 : 0)) {
            newLeft = (float) (this.getMeasuredWidth() - this.endThumb.getWidth());
        } else if (1 == (rightPos >= minLeft ? 1 : 0)) {
            newLeft = rightPos;
        } else {
            newLeft = minLeft;
        }

        this.endThumbX = newLeft;
        this.rightDimRect.left = this.endThumbX;
    }

    /**
     * Formats progress as mm:ss, or as hh:mm:ss when the hour field is non-zero, and draws it
     * centred on the cut bar just above the thumbs; hours wrap at 24.
     */
    public final void drawTime(Canvas canvas) {
        int second = this.progress / 1000 % 60;
        // The char literal is promoted to the int 60000, the number of milliseconds in a minute.
        // For example, progress 3725000 gives hour 1, minute 2, second 5, shown as "01:02:05".
        int minute = this.progress / '\uea60' % 60;
        int hour = this.progress / 3600000 % 24;
        String stringTime = hour != 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);


        canvas.drawText(stringTime, this.cursorX, this.thumbTop - this.barWidth, this.textPaint);
    }

    /**
     * Draws one vertical line per pixel column of the track, taking the sample in proportion to
     * the column's offset, so the array is stretched or squeezed to fit. A value of 1 spans the
     * full thumb height, centred on the thumb's middle. For example, 900 columns and 450 samples
     * read index (column-startX)/2.
     */
    public final void drawWaveform(Canvas canvas) {
        double[] waveform = this.waveform;
        if (this.waveformData != null && waveform != null) {
            int startX = this.startThumb.getWidth();
            int endX = this.getMeasuredWidth() - this.endThumb.getWidth();
            float centerY = this.startThumb.getHeight() / 2 + this.thumbTop;

            for (int column = startX; column < endX; ++column) {
                int index = (int) ((float) (column - startX) / (float) (endX - startX) * (float) waveform.length);
                int clampedIndex = index;
                // Keeps the index inside the array if the float product rounds up to the length.
                if (index >= waveform.length) {
                    clampedIndex = waveform.length - 1;
                } else if (index < 0) {
                    clampedIndex = 0;
                }

                double halfHeight = waveform[clampedIndex] * (double) this.startThumb.getHeight() / (double) 2;
                canvas.drawLine((float) column, (float) ((double) centerY - halfHeight), (float) column, (float) ((double) centerY + halfHeight), this.waveformPaint);
            }

        }
    }

    /**
     * Builds display heights from per-frame gains in stages. It takes a 3-point moving average,
     * scales so the peak is at most 255, and uses a histogram to pick a floor and a ceiling. It
     * then normalises to [0,1] and squares, upsamples short inputs by linear interpolation, and
     * finishes with a smoothing pass. Fewer than 3 frames gives a flat line of three zeros.
     */
    public static final void computeWaveform(TrimAudioSeekbar seekbar, WaveformData data) {
        int frameCount = data.getFrameCount();
        int[] gains = data.getFrameGains();
        double[] smoothed = new double[frameCount];
        if (frameCount < 3) {
            seekbar.waveform = new double[3];
        } else {
            // The end points average with their single neighbour, and interior points average
            // three.
            double first = (double) gains[0] / (double) 2;
            double second = (double) gains[1] / (double) 2;
            smoothed[0] = first + second;

            int index;
            for (index = 1; index < frameCount - 1; ++index) {
                first = (double) gains[index - 1] / (double) 3 + (double) gains[index] / (double) 3;
                second = (double) gains[index + 1] / (double) 3;
                smoothed[index] = first + second;
            }

            first = (double) gains[frameCount - 2] / (double) 2;
            second = (double) gains[frameCount - 1] / (double) 2;
            smoothed[frameCount - 1] = first + second;
            // The peak starts at 1 and scaling applies only above 255, so quiet audio is never
            // scaled up; a peak of 510 gives scale 0.5.
            double maxGain = 1.0D;

            for (index = 0; index < frameCount; ++index) {
                if (smoothed[index] > maxGain) {
                    maxGain = smoothed[index];
                }
            }

            double scale = 1.0D;
            if (maxGain > (double) 255) {
                scale = (double) 255 / maxGain;
            }

            // histogram of the scaled gains, used to pick the display range
            int[] histogram = new int[256];
            double maxLevel = 0.0D;

            for (index = 0; index < frameCount; ++index) {
                int level = (int) (smoothed[index] * scale);
                if (level < 0) {
                    level = 0;
                }

                if (level > 255) {
                    level = 255;
                }

                double levelValue = (double) level;
                if (levelValue > maxLevel) {
                    maxLevel = levelValue;
                }

                ++histogram[level];
            }

            int sum = 0;
            double minLevel = 0.0D;

            // Raises the floor past the quietest levels until they cover frameCount/20 frames,
            // about 5%. The check runs before adding, so minLevel ends one above the bin that
            // meets the quota; for example, 100 frames with 10 at level 0 give minLevel 1. Below
            // 20 frames the quota is 0 and the floor stays 0.
            while (minLevel < (double) 255) {
                if (sum >= frameCount / 20) {
                    break;
                }

                sum += histogram[(int) minLevel];
                minLevel += 1.0D;
            }

            // Lowers the ceiling from the loudest observed level until the levels consumed above
            // it hold frameCount/45 frames, stopping at 2. Below 45 frames the quota is 0 and the
            // ceiling stays at the maximum.
            for (sum = 0; maxLevel > (double) 2; maxLevel += -1.0D) {
                if (sum >= frameCount / 45) {
                    break;
                }

                sum += histogram[(int) maxLevel];
            }

            double[] normalized = new double[frameCount];
            // If the floor meets or passes the ceiling this range is zero or negative, and every
            // value is drawn as zero.
            double range = maxLevel - minLevel;

            for (index = 0; index < frameCount; ++index) {
                double value = range > 0.0D ? (smoothed[index] * scale - minLevel) / range : 0.0D;
                double clamped = 0.0D;
                if (!(value < 0.0D)) {
                    clamped = value;
                }

                if (clamped > 1.0D) {
                    clamped = 1.0D;
                }

                // Squaring keeps 1 at 1 but pulls middle values down, so 0.5 becomes 0.25.
                normalized[index] = clamped * clamped;
            }

            double[] result;
            // Short inputs are upsampled so the line stays smooth when stretched: under 200 frames
            // each frame becomes 4 samples, 200 to 399 frames become 2, and 400 or more are kept
            // as they are. Each frame's samples ramp linearly from the previous frame, so 0 then 1
            // gives 0.25, 0.5, 0.75, 1; the first frame ramps up from 0.
            if (frameCount < 200) {
                double[] upsampled = new double[frameCount * 4];
                upsampled[0] = normalized[0] * 0.25D;
                upsampled[1] = normalized[0] * 0.5D;
                upsampled[2] = normalized[0] * 0.75D;
                upsampled[3] = normalized[0];

                for (index = 1; index < frameCount; ++index) {
                    upsampled[4 * index] = (normalized[index - 1] * (double) 3 + normalized[index]) * 0.25D;
                    upsampled[4 * index + 1] = (normalized[index - 1] + normalized[index]) * 0.5D;
                    upsampled[4 * index + 2] = (normalized[index - 1] + normalized[index] * (double) 3) * 0.25D;
                    upsampled[4 * index + 3] = normalized[index];
                }

                result = upsampled;
            } else {
                if (frameCount < 400) {
                    double[] upsampled = new double[frameCount * 2];
                    upsampled[0] = normalized[0] * 0.5D;
                    upsampled[1] = normalized[0];

                    for (index = 1; index < frameCount; ++index) {
                        upsampled[2 * index] = (normalized[index - 1] + normalized[index]) * 0.5D;
                        upsampled[2 * index + 1] = normalized[index];
                    }

                    result = upsampled;
                } else {
                    result = normalized;
                }
            }

            // The pass works in place, so each interior value averages the already smoothed
            // previous value with the current and next original ones.
            int length = result.length;
            result[0] = (double) result[0] / (double) 2 + (double) result[1] / (double) 2;

            for (index = 1; index < length - 1; ++index) {
                result[index] = (double) result[index - 1] / (double) 3 + (double) result[index] / (double) 3 + (double) result[index + 1] / (double) 3;
            }

            result[length - 1] = (double) result[length - 2] / (double) 2 + (double) result[length - 1] / (double) 2;
            seekbar.waveform = result;
        }
    }

    /**
     * Draws in stacking order: the frame, the waveform, the gradient cut bar and the time label,
     * then the dim rectangles over the waveform outside the selection, with the thumbs on top. An
     * exception is printed and the rest of that frame is skipped.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            canvas.drawRect(this.frameRect, this.framePaint);
            this.drawWaveform(canvas);
            // The gradient is applied again on every draw, running from the thumb top to the view
            // bottom.
            PaintsKt.applyGradient(this.basePaint, 0.0F, this.thumbTop, 0.0F, (float) this.getMeasuredHeight(), "#FF6F61", "#7D00FB");
            canvas.drawRect(this.cutRect, this.basePaint);
            this.drawTime(canvas);
            canvas.drawRect(this.leftDimRect, this.dimPaint);
            canvas.drawRect(this.rightDimRect, this.dimPaint);
            canvas.drawBitmap(this.startThumb, this.startThumbX, this.thumbTop, (Paint) null);
            canvas.drawBitmap(this.endThumb, this.endThumbX, this.thumbTop, (Paint) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sizes everything from the measured width. The frame ends at the track's right edge, the end
     * thumb goes to the far right, the right dim rectangle starts with zero width there, and the
     * cut bar returns to the track start. This runs on every layout pass, so each pass resets the
     * end thumb and cut bar while startThumbX keeps its value.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.frameRect.right = (float) (this.getMeasuredWidth() - this.endThumb.getWidth());
        // Passing the width minus the thumb width hits the view-edge clamp, which leaves the end
        // thumb flush right.
        this.setStartThumbRight((float) (this.getMeasuredWidth() - this.endThumb.getWidth()));
        RectF rect = this.leftDimRect;
        rect.left = (float) this.startThumb.getWidth();
        rect.top = this.thumbTop;
        rect.bottom = rect.top + (float) this.startThumb.getHeight();
        rect.right = this.startThumbX + (float) this.startThumb.getWidth();
        rect = this.rightDimRect;
        rect.right = this.endThumbX;
        rect.top = this.thumbTop;
        rect.bottom = rect.top + (float) this.endThumb.getHeight();
        rect.left = this.endThumbX;
        rect = this.cutRect;
        rect.left = (float) this.startThumb.getWidth();
        rect.right = (float) this.startThumb.getWidth() + this.barWidth;
        rect.top = this.thumbTop;
        rect.bottom = rect.top + (float) this.startThumb.getHeight();
        this.cursorX = (rect.left + rect.right) / (float) 2;
    }

    /**
     * Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Down picks what to drag and
     * always jumps the cut bar to the touch x, even when a thumb is hit. Move updates only the
     * picked element, and up changes nothing. Any other action returns false; those three return
     * true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        int action = event.getAction();
        boolean insideCut = false;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return insideCut;
                }

                if (true == this.draggingStart) {
                    this.setStartThumbLeft(touchX);
                    Audio audio = this.audioInfo;
                    if (audio != null) {
                        // Positions are the fraction of the track times duration; track 900 with
                        // the start thumb at 450 gives half the duration. The int width still
                        // divides as float because startThumbX is a float.
                        int trackWidth = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
                        int position = MathKt.roundToInt(this.startThumbX / trackWidth * audio.duration);
                        ValueListener listener = this.cutterListener;
                        if (listener != null) {
                            listener.setAlpha(position);
                        }
                    }

                    this.invalidate();
                } else if (true == this.draggingEnd) {
                    this.setStartThumbRight(touchX);
                    Audio audio = this.audioInfo;
                    if (audio != null) {
                        int trackWidth = this.getMeasuredWidth() - this.endThumb.getWidth() - this.startThumb.getWidth();
                        // Subtracting the end thumb's width makes the far-right position map to
                        // exactly duration: with width 1000 and thumbs 50 wide, endThumbX 950
                        // gives 900/900.
                        int position = MathKt.roundToInt((this.endThumbX - (float) this.endThumb.getWidth()) / trackWidth * audio.duration);
                        ValueListener listener = this.cutterListener;
                        if (listener != null) {
                            listener.setRotation(position);
                        }
                    }

                    this.invalidate();
                } else if (true == this.draggingCut) {
                    this.moveCut(touchX);
                }
            }
        } else {
            boolean onStart;
            // A thumb is hit when x is within touchSlop of its sides and y is within its height.
            if (touchX > this.startThumbX - this.touchSlop && touchX < this.startThumbX + (float) this.startThumb.getWidth() + this.touchSlop) {
                onStart = touchY >= this.thumbTop && touchY <= this.thumbTop + (float) this.startThumb.getHeight();
            } else {
                onStart = false;
            }

            this.draggingStart = onStart;
            boolean onEnd;
            if (touchX > this.endThumbX - this.touchSlop && touchX < this.endThumbX + (float) this.endThumb.getWidth() + this.touchSlop) {
                onEnd = touchY >= this.thumbTop && touchY <= this.thumbTop + (float) this.endThumb.getHeight();
            } else {
                onEnd = false;
            }

            this.draggingEnd = onEnd;
            // The cut bar can be grabbed anywhere between the fixed track edges, within the end
            // thumb's height.
            if (touchX >= (float) this.startThumb.getWidth() && touchX <= (float) (this.getMeasuredWidth() - this.endThumb.getWidth())) {
                if (touchY >= this.thumbTop && touchY <= this.thumbTop + (float) this.endThumb.getHeight()) {
                    insideCut = true;
                }
            }

            this.draggingCut = insideCut;
            this.moveCut(touchX);
        }

        return true;
    }

    /**
     * Moves the cut bar to progress, given in the same units as audioInfo.duration, and stores it
     * for the time label; nothing happens until audioInfo is set. The value is not clamped and no
     * listener is called. For example, duration 60000, progress 30000, a 900 track and 50-wide
     * thumbs put the bar's left edge at 500.
     */
    public void setProgressChanged(float progress) {
        Audio audioInfo = this.audioInfo;
        if (audioInfo != null) {
            this.progress = (int) progress;

            float valueAs = (float) (getMeasuredWidth() - endThumb.getWidth() - startThumb.getWidth()) * (progress / audioInfo.duration);

            cutRect.left = valueAs + (float) startThumb.getWidth();
            cutRect.right = barWidth + cutRect.left;

            cursorX = (cutRect.left + cutRect.right) / (float) 2;
            invalidate();
        }
    }


    /**
     * Receives the start, end and cut positions reported by touch handling and moveCut; setting
     * null stops the reports.
     */
    public void setVideoCutterEvent(ValueListener valueListener) {
        this.cutterListener = valueListener;
    }
}
