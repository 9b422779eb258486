/*
 * Draws a horizontal duration slider: a thin track, a fill from the track start to the thumb, the
 * thumb bitmap and a label in whole seconds above it. Progress runs on a 0 to 60000 scale that
 * getDurationMillis turns into milliseconds, and setProgress takes milliseconds and converts them
 * back. onLayout sizes the track, updateLayout derives every drawn position from progress, and
 * onDraw paints the cached values. A touch inside the thumb's horizontal band seeks straight to
 * the finger through seekToX, which reports milliseconds to the SeekBar2 listener.
 */
package com.torvozo.studio.p30_time_warp.feature.camera.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.util2.DensityUtils;

import widget.seekbar.SeekBar2;
import widget.seekbar.SeekBarListener;

public final class TimerSeekBar extends SeekBar2 {
    public float trackWidth;
    public float trackStart;
    public final RectF trackRect;
    public float fillLeft;
    public float fillTop;
    public float fillRight;
    public float fillBottom;
    public final RectF fillRect;
    public final Bitmap thumbBitmap;
    public String label;
    public float labelTextSize;
    public float labelX;
    public float labelY;
    public float thumbX;
    public float thumbY;
    public final Paint trackPaint;
    public final Paint fillPaint;
    public final Rect labelBounds;
    public int labelWidth;
    public final Paint labelPaint;
    public final float touchSlop;

    public boolean isDragging;

    /**
     * With trackStart 100 px and trackWidth 800 px, progress 30000 of 60000 gives x = 500.
     */
    private float getCurrentPos() {
        return ((float)this.getProgress() / (float)this.getMaxProgress() * this.trackWidth) + this.trackStart;
    }
    // Maps progress 0..60000 to a duration of 3000..60000 ms.
    public final int getDurationMillis() {
        // Example: progress 30000 gives ratio 0.5, so 0.5 * 57000 + 3000 = 31500 ms. The int cast
        // truncates, so progress 1 gives 3000.95, returned as 3000.
        int maxDuration = 60000;
        int maxAdditionalDuration = 57000;
        int progress = this.getProgress();

        // Divides by the constant 60000 rather than getMaxProgress(), so this mapping relies on
        // the maximum set in the constructor.
        float durationRatio = (float)progress / maxDuration;

        int durationMillis = (int) (durationRatio * maxAdditionalDuration + 3000);

        return durationMillis;
    }
    public TimerSeekBar(Context context, AttributeSet attributeSet){
        super(context, attributeSet, 0, 4);
        // Set before anything reads progress, so getCurrentPos, getDurationMillis and seekToX
        // share the 60000 scale.
        this.setMaxProgress(60000);
        this.trackStart = DensityUtils.dpToPxFloat(38, context);
        this.trackRect = new RectF(this.trackStart, DensityUtils.dpToPxFloat(32, context), 0.0F, DensityUtils.dpToPxFloat(34, context));
        // The fill always starts at the track's left edge, so it grows from left to right with the
        // duration.
        this.fillLeft = this.trackStart;
        this.fillTop = DensityUtils.dpToPxFloat(32, context);
        this.fillBottom = DensityUtils.dpToPxFloat(34, context);
        this.fillRect = new RectF(this.fillLeft, this.fillTop, this.fillRight, this.fillBottom);
        Resources resources = context.getResources();
        this.thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_ellipse);
        this.label = "";
        this.labelTextSize = DensityUtils.spToPx(14, context);
        this.trackPaint = new Paint();
        this.trackPaint.setColor(ContextCompat.getColor(context, R.color.white));
        this.fillPaint = new Paint();

        this.fillPaint.setColor(ContextCompat.getColor(context, R.color.primary_one));
        this.labelBounds = new Rect();
        this.labelPaint = new Paint();
        this.labelPaint.setColor(ContextCompat.getColor(context, R.color.white));
        this.labelPaint.setTextSize(this.labelTextSize);
        this.touchSlop = DensityUtils.dpToPxFloat(16, context);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on each layout because the track end and thumb position depend on the
        // measured width.
        this.trackWidth = this.getMeasuredWidth() - this.trackStart - this.trackStart;
        this.trackRect.right = this.getMeasuredWidth() - this.trackStart;
        this.updateLayout();
    }

    public final void updateLayout(){
        // The label shows whole seconds: 31500 ms becomes 31 through integer division before it is
        // formatted with fade_in_value.
        String text = this.getContext().getString(R.string.fade_in_value, String.valueOf(this.getDurationMillis() / 1000));Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026put() / 1000).toString())");
        this.label = text;

        this.thumbY = (this.trackRect.top + this.trackRect.bottom) / 2.0F - (float)this.thumbBitmap.getHeight() / 2.0F;
        this.thumbX = this.getCurrentPos() - (float)(this.thumbBitmap.getWidth() / 2);
        // The fill ends at the thumb's centre. thumbX subtracts an integer half width, so an odd
        // bitmap width puts the end half a pixel right of getCurrentPos().
        this.fillRight = this.thumbX + (float)this.thumbBitmap.getWidth() / 2.0F;

        this.fillRect.left = this.fillLeft;
        this.fillRect.top = this.fillTop;
        this.fillRect.right = this.fillRight;
        this.fillRect.bottom = this.fillBottom;
        this.labelPaint.getTextBounds(this.label, 0, this.label.length(), this.labelBounds);
        this.labelWidth = this.labelBounds.width();
        float thumbCenter = this.thumbX + (float)this.thumbBitmap.getWidth() / 2.0F;
        float thumbTop = this.thumbY;
        Context context = this.getContext();
        this.labelY = thumbTop - DensityUtils.dpToPxFloat(4, context);
        this.labelX = thumbCenter - (float)this.labelWidth / 2.0F;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);


        // The fill is drawn over the track, and the thumb and label go on top, so reordering these
        // calls would hide parts of the bar.
        canvas.drawRect(this.trackRect, this.trackPaint);
        canvas.drawRect(this.fillRect, this.fillPaint);
        canvas.drawBitmap(this.thumbBitmap, this.thumbX, this.thumbY, null);
        canvas.drawText(this.label, this.labelX, this.labelY, this.labelPaint);
    }
    @Override
    public boolean onTouchEvent(MotionEvent e){
        boolean onBound;
        Intrinsics.checkNotNullParameter(e, "e");
        final float x = e.getX();
        final float y = e.getY();
        switch(e.getAction()) {
            case 0:
                // Only the vertical band around the thumb is checked, so a touch anywhere along the bar jumps to it.
                if (y >= this.thumbY - this.touchSlop && y <= this.thumbY + (float)this.thumbBitmap.getHeight() + this.touchSlop) {
                    onBound = true;
                } else {
                    onBound = false;
                }

                // A down inside the band starts dragging and seeks at once. A tap alone therefore
                // fires onStartTracking and then onProgressChanged, while a down outside the band
                // makes later moves do nothing.
                this.isDragging = onBound;
                Log.d("fdsfsdfs", "onTouchEvent: "+(this.isDragging));
                if (this.isDragging) {
                    SeekBarListener seekBarListener = this.getMySeekBarListener();
                    if (seekBarListener != null) {
                        seekBarListener.onStartTracking();
                    }
                    this.seekToX(x);
                }
                break;
            case 1:
                if (this.isDragging) {
                    this.isDragging = false;
                    SeekBarListener seekBarListener = this.getMySeekBarListener();
                    if (seekBarListener != null) {
                        seekBarListener.onStopTracking();
                    }
                }
                break;
            case 2:
                if (this.isDragging) {
                   this.seekToX(x);
                }
        }

        // Every event is consumed, so this view keeps the gesture even when the down missed the
        // band.
        return true;
    }
    // Takes a duration in milliseconds, the inverse of getDurationMillis.
    @Override
    public void setProgress(int progress){
        // Example: 31500 ms gives (28500 / 57000) * 60000 = 30000. Durations under 3000 ms produce
        // a negative request.
        this.setClampedProgress((float) (progress - 3000) / 57000 * 60000);
        this.updateLayout();
        this.invalidate();
    }

    public final void seekToX(float x) {
        Log.d("fdsfsdfs", "onTouchEvent: updateUI");
        // The inverse of getCurrentPos: an x of trackStart + trackWidth / 2 asks for 30000, which
        // reads as 31500 ms.
        this.setClampedProgress((x - this.trackStart) / this.trackWidth * (float) this.getMaxProgress());
        SeekBarListener seekBarListener = this.getMySeekBarListener();
        if (seekBarListener != null) {
            // The listener gets milliseconds, not raw progress. It runs before updateLayout, so
            // the thumb and label have not moved yet when it is called.
            seekBarListener.onProgressChanged(this, this.getDurationMillis(), true);
        }
        this.updateLayout();
        this.invalidate();
    }
}
