/*
 * Draws a horizontal brightness slider centred on zero: a thin track, a fill from a centre marker
 * to the thumb, the thumb bitmap and a signed value label above it. onLayout sizes the track from
 * the measured width. updateLayout turns the current progress into every rectangle and position.
 * onDraw only paints those cached values, so anything that changes progress must also call
 * updateLayout and invalidate. Touches that start on the thumb drag it and report the centred
 * value to the SeekBar2 listener, and setProgress accepts that same centred value.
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

public final class BrightnessSeekBar extends SeekBar2 {
    public float trackWidth;
    public float trackStart;
    public final float trackTop;
    public final float trackBottom;
    public final RectF trackRect;
    public float fillLeft;
    public float fillTop;
    public float fillRight;
    public float fillBottom;
    public final RectF fillRect;
    public float markerWidth;
    public float markerHeight;
    public float markerLeft;
    public float markerRight;
    public final RectF markerRect;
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
     * Maps progress to an x position on the track. With trackStart at 100 px in a 1000 px view,
     * trackWidth is 800, and half of getMaxProgress() lands at 500, the view centre.
     */
    private float getCurrentPos() {
        return ((float)this.getProgress() / (float)this.getMaxProgress() * this.trackWidth) + this.trackStart;
    }
    public BrightnessSeekBar(Context context, AttributeSet attributeSet){
        super(context, attributeSet, 0, 4);
        // The 38 dp inset applies on both sides, and the track spans 32 to 34 dp vertically. Its
        // right edge stays 0 until onLayout.
        this.trackStart = DensityUtils.dpToPxFloat(38, context);
        this.trackTop = DensityUtils.dpToPxFloat(32, context);
        this.trackBottom = DensityUtils.dpToPxFloat(34, context);
        this.trackRect = new RectF(this.trackStart, this.trackTop, 0.0F, this.trackBottom);
        this.fillTop = this.trackTop;
        this.fillBottom = this.trackBottom;
        // fillLeft and fillRight are still 0 here, so the fill is empty until the first
        // updateLayout.
        this.fillRect = new RectF(this.fillLeft, this.fillTop, this.fillRight, this.fillBottom);
        this.markerWidth = DensityUtils.dpToPxFloat(2, context);
        this.markerHeight = DensityUtils.dpToPxFloat(8, context);
        this.markerRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        Resources resources = context.getResources();
        // Decoded once. Its pixel size drives the thumb, fill and label positions and the touch
        // box.
        this.thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_scan_brightness_inactive);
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
        // Widens the thumb's hit box by 16 dp on every side.
        this.touchSlop = DensityUtils.dpToPxFloat(16, context);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
        // The inset is removed from both sides, so a view narrower than twice trackStart gives a
        // negative track width.
        this.trackWidth = this.getMeasuredWidth() - this.trackStart - this.trackStart;
        this.trackRect.right = this.getMeasuredWidth() - this.trackStart;
        this.updateLayout();
    }

    // Progress is shown offset by 50, so the centre of the bar reads as zero.
    public final void updateLayout(){
        // Example: progress 70 gives the label 20, and progress 30 gives -20.
        this.label = String.valueOf(this.getProgress() - 50);

        this.markerLeft = this.getMeasuredWidth() / 2.0F - this.markerWidth / 2.0F;
        this.markerRight = this.markerWidth + this.markerLeft;

        this.markerRect.left = this.markerLeft;

        // The 8 dp marker is centred on the track's vertical middle at 33 dp, so it spans 29 to 37
        // dp and extends 3 dp past the track on each side.
        this.markerRect.top = (this.trackTop + this.trackBottom) / 2.0F - this.markerHeight / 2.0F;
        this.markerRect.right = this.markerLeft + this.markerWidth;

        this.markerRect.bottom = this.markerRect.top + this.markerHeight;
        this.thumbY = (this.trackRect.top + this.trackRect.bottom) / 2.0F - (float)this.thumbBitmap.getHeight() / 2.0F;
        // The half width here uses integer division, while fillRight uses float division. With a
        // 45 px bitmap, thumbX is pos - 22 and the fill ends at pos + 0.5.
        this.thumbX = this.getCurrentPos() - (float)(this.thumbBitmap.getWidth() / 2);

        // The fill runs from the centre marker to the thumb.
        this.fillLeft = (this.markerLeft + this.markerRight) / 2.0F;
        // When the thumb is left of the marker, fillRight is smaller than fillLeft, so fillRect
        // holds a reversed horizontal span.
        this.fillRight = this.thumbX + (float)this.thumbBitmap.getWidth() / 2.0F;
        int colorRes = R.color.primary_one;

        // Progress below 50, which shows a negative label, switches the fill to primary_two; 50
        // and above keep primary_one. The thumb meets the marker at half of getMaxProgress(),
        // which matches the label's zero only when the maximum is 100.
        if (this.getProgress() < 50) {
            colorRes = R.color.primary_two;
        }

        Paint paint = this.fillPaint;
        int color = ContextCompat.getColor(this.getContext(), colorRes);
        paint.setColor(color);
        this.fillRect.left = this.fillLeft;
        this.fillRect.top = this.fillTop;
        this.fillRect.right = this.fillRight;
        this.fillRect.bottom = this.fillBottom;
        this.labelPaint.getTextBounds(this.label, 0, this.label.length(), this.labelBounds);
        this.labelWidth = this.labelBounds.width();
        float thumbCenter = this.thumbX + (float)this.thumbBitmap.getWidth() / 2.0F;
        float thumbTop = this.thumbY;
        Context context = this.getContext();
        // drawText treats y as the baseline, so the text sits 4 dp above the thumb's top edge. It
        // is centred on the thumb by its measured width.
        this.labelY = thumbTop - DensityUtils.dpToPxFloat(4, context);
        this.labelX = thumbCenter - (float)this.labelWidth / 2.0F;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // Paint order matters: the fill covers the track, the marker in the track colour stays
        // visible over the fill, and the thumb and label go on top.
        canvas.drawRect(this.trackRect, this.trackPaint);
        canvas.drawRect(this.fillRect, this.fillPaint);
        canvas.drawRect(this.markerRect, this.trackPaint);
        canvas.drawBitmap(this.thumbBitmap, this.thumbX, this.thumbY, null);
        canvas.drawText(this.label, this.labelX, this.labelY, this.labelPaint);
        Log.d("fsfsdfsfs", "onDraw: "+ this.getProgress());
    }
    @Override
    public boolean onTouchEvent(MotionEvent e){
        boolean touchedThumb;
        Intrinsics.checkNotNullParameter(e, "e");
        float x = e.getX();
        float y = e.getY();
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action passes
        // through the switch with no effect.
        switch(e.getAction()) {
            case 0:
                // The hit box is the bitmap's rectangle grown by touchSlop. A down outside it
                // leaves moves inert until the next down.
                if (x >= this.thumbX - this.touchSlop && x <= this.thumbX + (float)this.thumbBitmap.getWidth() + this.touchSlop && y >= this.thumbY - this.touchSlop && y <= this.thumbY + (float)this.thumbBitmap.getHeight() + this.touchSlop) {
                    touchedThumb = true;
                } else {
                    touchedThumb = false;
                }

                this.isDragging = touchedThumb;
                if (this.isDragging) {
                    SeekBarListener listener = this.getMySeekBarListener();
                    if (listener != null) {
                        listener.onStartTracking();
                    }
                }
                break;
            case 1:
                if (this.isDragging) {
                    this.isDragging = false;
                    SeekBarListener listener = this.getMySeekBarListener();
                    if (listener != null) {
                        listener.onStopTracking();
                    }
                }
                break;
            case 2:
                if (this.isDragging) {
                    // The inverse of getCurrentPos: a touch at trackStart + trackWidth / 2
                    // requests half of getMaxProgress().
                    this.setClampedProgress((x - this.trackStart) / this.trackWidth * (float)this.getMaxProgress());
                    SeekBarListener listener = this.getMySeekBarListener();
                    if (listener != null) {
                        // The listener gets the centred value, the same number the label shows. It
                        // runs before updateLayout refreshes the positions.
                        listener.onProgressChanged(this, this.getProgress() - 50, true);
                    }

                    this.updateLayout();
                    this.invalidate();
                }
        }

        // Returning true for every event keeps the gesture coming to this view, even when the down
        // missed the thumb.
        return true;
    }
    @Override
    public void setProgress(int progress){
        // Callers pass the centred value: setProgress(-20) requests 30, which the label then shows
        // as -20.
        this.setClampedProgress(progress + 50);
        this.updateLayout();
        this.invalidate();
    }
}
