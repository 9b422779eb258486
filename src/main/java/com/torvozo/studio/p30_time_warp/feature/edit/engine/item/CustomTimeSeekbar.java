/*
 * Draws a horizontal time-range picker and reports user edits through a PlayerStateListener. It
 * shows a white track, a colored band between start and end thumbs, a start label icon above and
 * an end label icon below, and a progress cursor. Times are mapped to x as sidePadding + time /
 * maxProgress * pixelScale, and pixelScale is only set in onLayout. onDraw divides by maxProgress,
 * so a positive value must be set through setMaxProgress before times map to real positions. A
 * drag picks a handle on press, updates its time while moving and reports it on release, while the
 * step methods move a value by 100 and report it at once.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.engine.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.audiomixer.PlayerStateListener;

import app.util2.DensityUtils;
import util.TimeUtils;

import app.filter.AppUtils;

public final class CustomTimeSeekbar extends View {
    public final float barWidth;
    /**
     * Progress cursor position in time units; touch handling and setCurrentProgress keep it within
     * startTime to endTime, but onDraw does not clamp it.
     */
    public float currentProgress;
    public final Paint progressPaint;
    /**
     * X of the start label's center, recomputed on each onDraw; it is also the left end of the
     * range band and the start thumb's center.
     */
    public float startCenter;
    public final Paint textPaint;
    /**
     * More than one drag flag can be true after a press, because the hit zones overlap; move and
     * release handling then use the first true flag in the order start, end, progress.
     */
    public boolean draggingStart;
    public final RectF trackRect;
    public final Bitmap startIcon;
    public final RectF endThumbRect;
    public final float sidePadding;
    public final Paint rangePaint;
    public float endThumbRight;
    public final Paint thumbPaint;
    public float endHandleLeft;
    public PlayerStateListener listener;
    public float trackRight;
    public RectF endIconRect;
    public float startThumbRight;
    public final RectF rangeRect;
    public final Paint trackPaint;
    public final Bitmap endIcon;
    public final RectF progressRect;
    public final RectF startThumbRect;
    public final float thumbRadius;
    public final float handleWidth;
    public RectF startIconRect;
    public float endThumbLeft;
    public final float thumbWidth;
    public boolean draggingProgress;
    public Rect textBounds;
    public boolean draggingEnd;
    public float startTime;
    public float trackTop;
    public float trackLeft;
    public float trackBottom;
    /**
     * Height of the icon stack: the margin plus both icon heights. Half of it is the vertical
     * center line, and it is the lower limit of the end icon and of the end touch zone.
     */
    public final float imageHeightBottom;
    public float startThumbLeft;
    public float endThumbCenter;
    /**
     * Full time span that all times are scaled against; it stays 0 until setMaxProgress is called.
     */
    public float maxProgress;
    /**
     * Track length in pixels, from trackLeft to trackRight; it stays 0 until the first onLayout.
     */
    public float pixelScale;
    public float endTime;
    public final float thumbSize;


    /**
     * Sets up the paints and all vertical geometry from dp sizes. Horizontal extents that depend
     * on the view width are left to onLayout, so trackRight, and with it trackRect.right, start at
     * 0.
     */
    public CustomTimeSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.trackPaint = new Paint();
        this.thumbPaint = new Paint();
        this.rangePaint = new Paint();
        this.progressPaint = new Paint();
        this.textPaint = new Paint();
        float trackOffset = DensityUtils.dpToPx(1, context);
        this.thumbWidth = DensityUtils.dpToPx(2, context);
        this.barWidth = DensityUtils.dpToPx(4, context);
        this.thumbRadius = DensityUtils.dpToPx(8, context);
        float textSize = DensityUtils.dpToPx(12, context);
        DensityUtils.dpToPx(18, context);
        this.sidePadding = DensityUtils.dpToPx(32, context);
        float sideIconMargin = DensityUtils.dpToPx(24, context);
        DensityUtils.dpToPx(26, context);
        DensityUtils.dpToPx(60, context);
        this.startIcon = BitmapFactory.decodeResource(context.getResources(), com.warptime.tiktokfilter.timewarpscan.R.drawable.ic_text_sticker_time_start);
        this.endIcon = BitmapFactory.decodeResource(context.getResources(), com.warptime.tiktokfilter.timewarpscan.R.drawable.ic_text_sticker_time_end);
        this.textBounds = new Rect();
        this.startIconRect = new RectF();
        this.endIconRect = new RectF();
        // Worked example at density 2 with 40 px icons: margin 48 + 40 + 40 = 128, so centerY
        // below is 64.
        float height = sideIconMargin + startIcon.getHeight() + endIcon.getHeight();
        this.imageHeightBottom = height;
        this.trackLeft = sidePadding;
        // Tâm theo chiều dọc của view, dùng chung cho thanh thời gian, các nút kéo và con trỏ tiến trình
        float centerY = height / 2.0f;
        // The track runs from 1dp above center to 1dp below it. In the example that is 62 to 66, a
        // 4 px bar centered on 64.
        this.trackTop = centerY - trackOffset;
        this.trackBottom = trackTop + thumbWidth;
        this.trackRect = new RectF(trackLeft, trackTop, trackRight, trackBottom);
        this.trackPaint.setColor(Color.parseColor("#FFFFFF"));
        this.thumbSize = thumbRadius;
        // The start thumb is thumbSize wide and centered on trackLeft, and it is given the same
        // height so it forms a square centered on centerY.
        this.startThumbLeft = trackLeft - thumbSize / 2.0f;
        float thumbTop = centerY - barWidth;
        this.startThumbRight = startThumbLeft + thumbSize;
        float thumbBottom = thumbSize + thumbTop;
        this.startThumbRect = new RectF(startThumbLeft, thumbTop, startThumbRight, thumbBottom);
        this.thumbPaint.setColor(-1);
        this.endThumbRect = new RectF(endThumbLeft, thumbTop, endThumbRight, thumbBottom);
        // The range band is barWidth tall and centered on centerY, from 2dp above to 2dp below.
        float rangeTop = centerY - thumbWidth;
        this.rangeRect = new RectF(0.0f, rangeTop, 0.0f, rangeTop + barWidth);
        this.rangePaint.setColor(Color.parseColor("#FF6F61"));
        // maxProgress is still 0 here, so endTime starts at 0 until a setter or drag changes it.
        this.endTime = maxProgress;
        this.textPaint.setColor(-1);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(textSize);
        this.handleWidth = barWidth;
        // The progress cursor is handleWidth wide and textSize tall, centered vertically on
        // centerY and horizontally on trackLeft.
        float progressLeft = trackLeft - handleWidth / 2.0f;
        float progressTop = centerY - textSize / 2.0f;
        this.progressRect = new RectF(progressLeft, progressTop, handleWidth + progressLeft, textSize + progressTop);
        this.progressPaint.setColor(-1);
        this.progressPaint.setAntiAlias(true);
    }

    /**
     * Returns the pixel width of the text as drawn by textPaint, plus delta. It reuses the shared
     * textBounds rect, and onDraw uses the result to size each icon so it fits its label plus
     * barWidth of padding.
     */
    public final int measureLabelWidth(String sb, int delta) {
        textPaint.getTextBounds(sb, Integer.valueOf(0).intValue(), sb.length(), textBounds);
        return textBounds.width() + delta;
    }
    /**
     * The step is taken only if startTime is no more than endTime - 200, so a gap of at least 100
     * remains afterward. With end 1000, start 800 moves to 900, but start 801 does not move. The
     * new start is reported, truncated, through onPageChange.
     */
    public void increaseStartTime(){

        /* Cập nhật thời gian bắt đầu, đảm bảo giá trị nằm trong giới hạn hợp lệ */
        if (endTime - 200 < startTime) {
            return;
        }
        float newStartTime = startTime + 100;
        startTime = newStartTime;

        // Cập nhật UI
        PlayerStateListener listener = this.listener;
        if (listener != null) {
            listener.onPageChange((int) newStartTime);
        }
        invalidate();
    }

    /**
     * Moves endTime up by 100, capped at maxProgress. With max 1050, end 1000 becomes 1050. The
     * value is reported through onProgress.
     */
    public void increaseEndTime(){
        if (endTime >= maxProgress) return;
        float newEndTime = endTime + 100;
        endTime = newEndTime;
        if (newEndTime > maxProgress) {
            endTime = maxProgress;
        }
        PlayerStateListener listener = this.listener;
        if (listener != null) {
            listener.onProgress((int) endTime);
        }
        invalidate();
    }

    /**
     * Moves startTime down by 100, floored at 0. With start 60 the result is 0, and the value is
     * reported through onPageChange.
     */
    public void decreaseStartTime(){
        if (startTime <= 0f) return;
        float newStartTime = startTime - 100;
        startTime = newStartTime;
        if (newStartTime < 0f) {
            startTime = 0f;
        }

        PlayerStateListener listener = this.listener;
        if (listener != null) {
            listener.onPageChange((int) startTime);
        }

        invalidate();
    }

    /**
     * The step is taken only while endTime is more than startTime + 200. With start 300, end 500
     * does not move, while end 501 becomes 401.
     */
    public void decreaseEndTime(){
        if (endTime <= startTime + 200) return;
        endTime -= 100;
        PlayerStateListener listener = this.listener;
        if (listener != null) {
            listener.onProgress((int) endTime);
        }
        invalidate();
    }

    /**
     * Drag handling stores fractional times, so this getter and getStartTime truncate toward zero.
     */
    public int getEndTime() {
        return (int) endTime;
    }

    public int getStartTime() {
        return (int) startTime;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(trackRect, thumbWidth, thumbWidth, trackPaint);

        // Vẽ bitmap cho start time
        int startTimeTextWidth = measureLabelWidth(TimeUtils.formatTime((int) startTime), (int) barWidth);
        int i = startTimeTextWidth / 2;
        // Places the label's left edge so its center lands on the time's mapped x. With
        // sidePadding 64, pixelScale 952 and a start of 250 of 1000, the center is 302; a label 80
        // wide gives i 40 and a left edge of 262.
        float startTimeX = (startTime / maxProgress) * pixelScale + (sidePadding - ((float) i));
        // If the center would fall left of sidePadding, for example with a negative start, the
        // center is snapped to sidePadding.
        if (startTimeX + ((float) i) < sidePadding) {
            startTimeX = sidePadding - ((float) i);
        }
        startCenter = ((float) i) + startTimeX;
        startIconRect.left = startTimeX;
        startIconRect.right = startTimeX + ((float) startTimeTextWidth);
        // Only bottom is set here. The top keeps its value from construction, 0, so the start icon
        // runs from the view's top to its own height.
        startIconRect.bottom = startIcon.getHeight();  // Hiệu chỉnh bottom theo chiều cao của startIcon
        canvas.drawBitmap(startIcon, null, startIconRect, null);

        // Vẽ bitmap cho end time
        int endTimeTextWidth = measureLabelWidth(TimeUtils.formatTime((int) endTime), (int) barWidth);
        int j = endTimeTextWidth / 2;
        // endTimeX is the label's right edge, that is, the mapped center plus half the width. The
        // clamp below keeps the center at or left of the measured width minus sidePadding.
        float endTimeX = sidePadding + ((float) j) + (endTime / maxProgress) * pixelScale;
        if (endTimeX - ((float) j) > ((float) getMeasuredWidth()) - sidePadding) {
            endTimeX = (((float) getMeasuredWidth()) - sidePadding) + ((float) j);
        }
        float endIconLeft = endTimeX - ((float) endTimeTextWidth);
        endHandleLeft = endIconLeft;
        endThumbCenter = endIconLeft + ((float) j);
        // The end icon is anchored to the bottom of the icon stack.
        float endIconHeightTop = imageHeightBottom - endIcon.getHeight();  // Điều chỉnh lẻ cho icon end
        endIconRect.left = endIconLeft;
        endIconRect.right = endIconLeft + endTimeTextWidth;
        endIconRect.top = endIconHeightTop;  // Sử dụng endIconHeightTop cho phần top
        endIconRect.bottom = endIconHeightTop + endIcon.getHeight();
        canvas.drawBitmap(endIcon, null, endIconRect, null);


        rangeRect.left = startCenter;
        rangeRect.right = endThumbCenter;
        canvas.drawRoundRect(rangeRect, barWidth, barWidth, rangePaint);

        float startThumbLeft = startCenter - (thumbSize / 2);
        startThumbRect.left = startThumbLeft;
        startThumbRect.right = thumbSize + startThumbLeft;
        canvas.drawRoundRect(startThumbRect, thumbRadius, thumbRadius, thumbPaint);

        float endThumbLeft = endThumbCenter - (thumbSize / 2);
        endThumbRect.left = endThumbLeft;
        endThumbRect.right = thumbSize + endThumbLeft;
        canvas.drawRoundRect(endThumbRect, thumbRadius, thumbRadius, thumbPaint);

        // The start text baseline sits 2dp below the middle of the top icon, and the end text
        // baseline sits barWidth above the stack's bottom. Both are centered horizontally by the
        // CENTER alignment.
        float startTimeTextY = (startIcon.getHeight() / 2f) + thumbWidth;
        canvas.drawText(TimeUtils.formatTime((int) startTime), startCenter, startTimeTextY, textPaint);

        float endTimeTextY = (imageHeightBottom - barWidth);
        canvas.drawText(TimeUtils.formatTime((int) endTime), endThumbCenter, endTimeTextY, textPaint);

        // Centers the cursor on currentProgress's mapped x. With sidePadding 64, pixelScale 952
        // and progress 500 of 1000, the center is 540.
        float progressX = sidePadding - (handleWidth / 2) + (currentProgress / maxProgress) * pixelScale;
        progressRect.left = progressX;
        progressRect.right = handleWidth + progressX;
        Paint paint = progressPaint;
        AppUtils.applyGradient(paint, 0.0f, progressRect.top, 0.0f, progressRect.bottom, null, null, 53);
        Paint progressPaint = this.progressPaint;
        canvas.drawRoundRect(progressRect, barWidth, barWidth, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float measuredWidth = ((float) getMeasuredWidth()) - sidePadding;
        trackRight = measuredWidth;
        trackRect.right = measuredWidth;
        pixelScale = measuredWidth - trackLeft;
        float f3 = measuredWidth + barWidth;
        endThumbRight = f3;
        float f10 = f3 - thumbRadius;
        this.endThumbLeft = f10;
        endThumbRect.right = f3;
        endThumbRect.left = f10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent){
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float width = this.thumbSize / 2.0f;

        int action = motionEvent.getAction();
        if (action == 0) {
            // The start zone is the start icon's x span widened by thumbRadius on each side,
            // limited to the upper half of the icon stack. The end zone uses the end icon's span
            // and the lower half.
            float startIconLeft = startIconRect.left - thumbRadius;
            float startIconRight = startIconRect.right + thumbRadius;
            draggingStart = (startIconLeft <= x && startIconRight >= x) && (0f <= y && y <= imageHeightBottom / 2f);
            float endIconLeft = endIconRect.left - thumbRadius;
            float endIconRight = endIconRect.right + thumbRadius;
            draggingEnd = (endIconLeft <= x && endIconRight >= x) && (imageHeightBottom / 2f <= y && y <= imageHeightBottom);
            float centerY = imageHeightBottom / 2f;
            // The cursor zone covers the track's x span within thumbRadius of the center line, so
            // it overlaps both icon zones.
            draggingProgress = x >= trackLeft && x <= trackRight &&
                    y >= centerY - thumbRadius && y <= centerY + thumbRadius;
            // onVisibility(true) is sent once per press, and only if some handle was hit.
            if (draggingStart || draggingEnd || draggingProgress) {
                PlayerStateListener playerStateListener = listener;
                if (playerStateListener != null) {
                    playerStateListener.onVisibility(true);
                }
            }
        } else if (action != 1) {
            if (action == 2) {
                if (draggingStart) {
                    // Logic cho start time
                    float draggedLeft = x - width;
                    startThumbLeft = draggedLeft;
                    if (draggedLeft <= trackLeft - width) {
                        startThumbLeft = trackLeft - width;
                    }
                    startThumbRight = startThumbLeft + thumbRadius;
                    startThumbRect.left = startThumbLeft;
                    startThumbRect.right = startThumbRight;

                    startTime = (((startThumbLeft + startThumbRight) / 2f) - (float) sidePadding) / pixelScale * maxProgress;

                    // Kiểm tra khoảng cách tối thiểu
                    if (endTime - startTime < 100.0f) {
                        startTime = endTime - 100;
                        float newStartThumbLeft = (startTime / maxProgress) * pixelScale + sidePadding;
                        startThumbLeft = newStartThumbLeft;
                        startThumbRight = startThumbLeft + thumbRadius;
                        startThumbRect.left = startThumbLeft;
                        startThumbRect.right = startThumbRight;
                    }

                    invalidate();
                } else if (draggingEnd) {
                    // Logic cho end handle
                    float draggedLeft = x - width;
                    endThumbLeft = draggedLeft;
                    // Mirrors the start case: the end thumb's center is kept at or left of
                    // trackRight, and its only lower limit is 100 above startTime.
                    if (draggedLeft >= trackRight - width) {
                        endThumbLeft = trackRight - width;
                    }
                    endThumbRight = endThumbLeft + thumbRadius;
                    endThumbRect.left = endThumbLeft;
                    endThumbRect.right = endThumbRight;

                    endTime = (((endThumbLeft + endThumbRight) / 2f) - (float) sidePadding) / pixelScale * maxProgress;

                    // Kiểm tra khoảng cách tối thiểu
                    if (endTime - startTime < 100.0f) {
                        endTime = startTime + 100;
                        float newEndThumbLeft = (endTime / maxProgress) * pixelScale + sidePadding;
                        endThumbLeft = newEndThumbLeft;
                        endThumbRight = endThumbLeft + thumbRadius;
                        endThumbRect.left = endThumbLeft;
                        endThumbRect.right = endThumbRight;
                    }

                    invalidate();
                } else if (draggingProgress) {
                    // Converts the finger x straight to a time and clamps it into the selected
                    // range, so the cursor cannot be dragged outside it.
                    currentProgress = ((float) x - (float) sidePadding) / pixelScale * maxProgress;
                    if (currentProgress < startTime) {
                        currentProgress = startTime;
                    } else if (currentProgress > endTime) {
                        currentProgress = endTime;
                    }
                    invalidate();
                }
            }
        } else if (draggingStart || draggingEnd || draggingProgress) {
            PlayerStateListener playerStateListener2 = listener;
            if (playerStateListener2 != null) {
                playerStateListener2.onVisibility(false);
            }
            if (draggingStart) {
                PlayerStateListener playerStateListener3 = listener;
                if (playerStateListener3 != null) {
                    playerStateListener3.onPageChange((int) startTime);
                }
            } else if (draggingEnd) {
                PlayerStateListener playerStateListener4 = listener;
                if (playerStateListener4 != null) {
                    playerStateListener4.onProgress((int) endTime);
                }
            } else if (draggingProgress) {
                PlayerStateListener playerStateListener5 = listener;
                if (playerStateListener5 != null) {
                    playerStateListener5.onSelect((int) currentProgress);
                }
            }
            draggingStart = false;
            draggingEnd = false;
            draggingProgress = false;
        }
        return true;
    }

    /**
     * A value outside the range snaps the cursor to startTime and echoes it through onSelect. With
     * start 100 and end 500, 600 becomes 100 and onSelect(100) is sent. A value inside the range
     * is stored without any callback.
     */
    public void setCurrentProgress(int progress) {
        float progressValue = (float) progress;
        if (progressValue < startTime || progressValue > endTime) {
            currentProgress = startTime;
            PlayerStateListener playerStateListener = listener;
            if (playerStateListener != null) {
                playerStateListener.onSelect((int) startTime);
            }
        } else {
            currentProgress = progressValue;
        }
        invalidate();
    }

    public void setCustomTimeListener(PlayerStateListener customTimeListener) {
        listener = customTimeListener;
    }

    /**
     * This setter, setMaxProgress and setStartTime store the value as given, with no clamping,
     * ordering check or listener call, and only request a redraw.
     */
    public void setEndTime(int endTime2) {
        endTime = (float) endTime2;
        invalidate();
    }

    public void setMaxProgress(int maxProgress2) {
        maxProgress = (float) maxProgress2;
        invalidate();
    }

    public void setStartTime(int startTime2) {
        startTime = (float) startTime2;
        invalidate();
    }
}
