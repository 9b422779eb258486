/*
 * Draws a video trim strip: up to ten thumbnail frames laid between a start handle and an end
 * handle bitmap, dimmed areas outside the handles, border lines, and a cursor bar with a time
 * label above it. setVideo fills the frame list on an IO coroutine and requests redraws. onLayout
 * sets the initial handle, mask and cursor geometry, which onDraw and onTouchEvent then read and
 * change. A touch-down picks the element to drag, and move events reposition it through the
 * clamping setters. Lifting a handle converts its x position into a time in video.duration's units
 * and reports it to the listener.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.engine.framework;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.media.model.Video;

import app.overlay.ValueListener;

import app.util2.DensityUtils;

public final class VideoTrimmer extends View {

    /**
     * Thumbnails appended by setVideo's background task and drawn in list order, each in one tenth
     * of the strip between the handles.
     */
    public ArrayList<Bitmap> frames;

    /**
     * cursorRect is the thin playhead bar; leftMask and rightMask are the dimmed areas updated as
     * the handles move.
     */
    public final RectF cursorRect, leftMask, rightMask;

    /**
     * Handle bitmaps whose width and height set the strip's horizontal margins and height for
     * every layout, draw and hit test.
     */
    public Bitmap startThumb, endThumb;

    /**
     * thumbTop leaves room above the strip for the time label; leftThumbX and rightThumbX are the
     * handles' left edges; cursorX is the cursor's centre, used to centre the label; touchSlop
     * widens each handle's horizontal grab area.
     */
    public float thumbTop, lineInset, cursorX, leftThumbX, rightThumbX, touchSlop, strokeWidth, textSize;

    /**
     * Drag flags set on touch-down and read on move and up; showOverlay gates the masks, handle
     * bitmaps and borders.
     */
    public boolean draggingLeft, draggingRight, draggingCursor, showOverlay = true;

    public Paint textPaint, cursorPaint, overlayPaint, borderPaint;

    /**
     * Time in milliseconds formatted by drawTimestamp.
     */
    public int position;

    public ValueListener listener;

    public Video video;

    public VideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        startThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_start);
        endThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit_end);

        // The styled attribute at index 0, defaulting to true, decides whether masks, handles and
        // borders are drawn; recycle returns the array for reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoTrimmer, 0, 0);
        setBackground(a.getBoolean(0, true));
        a.recycle();

        // Sizes are given in dp and sp and converted to pixels so the strip scales with screen
        // density.
        thumbTop = DensityUtils.dpToPx(18, context);
        lineInset = DensityUtils.dpToPx(1, context);
        strokeWidth = DensityUtils.dpToPx(2, context);
        touchSlop = DensityUtils.dpToPx(12, context);
        textSize = DensityUtils.spToPx(14, context);

        frames = new ArrayList<>();

        cursorPaint = new Paint();
        cursorPaint.setColor(Color.parseColor("#FF6F61"));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FF6F61"));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor("#80000000"));

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#FFFFFF"));

        cursorRect = new RectF(0, 0, 0, 0);
        leftMask = new RectF(0, 0, 0, 0);
        rightMask = new RectF(0, 0, 0, 0);
    }

    /**
     * Keeps the left handle at or right of 0, with its right edge never past the right handle.
     * Example: handle width 40, rightThumbX 300 and value 280 give 280 + 40 > 300, so leftThumbX
     * becomes 260. The left mask's right edge follows the handle's right edge.
     */
    private void setStartThumbLeft(final float value) {
        leftThumbX = (value <= 0 == true) ? 0 :
                ((value + startThumb.getWidth() > rightThumbX) == true) ? rightThumbX - startThumb.getWidth() : value;

        leftMask.right = leftThumbX + startThumb.getWidth();
    }

    /**
     * Keeps the right handle inside the view and not left of the start handle's right edge; the
     * view bound is checked first, so it wins when both apply. Example: measured width 500, end
     * handle width 40 and value 470 give 510 >= 500, so rightThumbX becomes 460.
     */
    private void setStartThumbRight(final float value) {
        final float start = leftThumbX + startThumb.getWidth();

        rightThumbX = (value + endThumb.getWidth() >= getMeasuredWidth() == true) ? (getMeasuredWidth() - endThumb.getWidth()) :
                ((value < start == true) ? start : value);

        rightMask.left = rightThumbX;
    }

    /**
     * Splits position into hours, minutes and seconds, wrapping hours at 24. Example: 3725000 ms
     * gives 1, 2 and 5, drawn as 01:02:05; with zero hours only mm:ss is shown, centred on the
     * cursor just above the strip.
     */
    public final void drawTimestamp(Canvas canvas) {
        int sec = (position / 1000) % 60;
        int min = (position / (1000 * 60)) % 60;
        int hr = (position / (1000 * 60 * 60)) % 24;

        canvas.drawText(
                hr != 0 ? String.format("%02d:%02d:%02d", new Object[]{hr, min, sec}) :
                        String.format("%02d:%02d", new Object[]{min, sec}), cursorX, thumbTop - strokeWidth, textPaint);
    }

    public final void drawFrames(Canvas canvas) {
        // Slot width is one tenth of the space between the handles, in whole pixels: width 500
        // with 40-pixel handles gives 420 / 10 = 42. Each frame is rescaled to the slot and handle
        // height on every draw and placed at startThumb width plus slot times index. A slot that
        // rounds to 0 makes createScaledBitmap throw, which onDraw catches.
        int width = (getMeasuredWidth() - startThumb.getWidth() - endThumb.getWidth()) / 10;
        float left = startThumb.getWidth();
        int index = 0;

        for (Object o : frames) {
            int i = index + 1;
            Bitmap bitmap = (Bitmap) o;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, startThumb.getHeight(), false);
            canvas.drawBitmap(bitmap, left + bitmap.getWidth() * index, thumbTop, null);
            index = i;
        }
    }

    public final void drawMasks(Canvas canvas) {
        // Both blocks run only when showOverlay is set: the mask dims its area, then the handle
        // bitmap is drawn over it.
        if (showOverlay == true) {
            canvas.drawRect(leftMask, overlayPaint);
            canvas.drawBitmap(startThumb, leftThumbX, thumbTop, null);
        }
        if (showOverlay == true) {
            canvas.drawRect(rightMask, overlayPaint);
            canvas.drawBitmap(endThumb, rightThumbX, thumbTop, null);
        }
    }

    public final void drawBorders(Canvas canvas) {
        if (showOverlay == true) {
            // The top and bottom lines run from the start handle's right edge to the end handle's
            // left edge, inset by lineInset so the stroke stays inside the strip.
            canvas.drawLine(leftThumbX + startThumb.getWidth(), thumbTop + lineInset,
                    rightThumbX, thumbTop + lineInset, borderPaint);
            canvas.drawLine(leftThumbX + startThumb.getWidth(), thumbTop + startThumb.getHeight() - lineInset,
                    rightThumbX, thumbTop + endThumb.getHeight() - lineInset, borderPaint);
        }
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layers are painted in this order, so masks and handles cover any frames or cursor
        // beneath them; an exception skips the remaining layers for that pass and is only printed.
        try {
            drawFrames(canvas);

            canvas.drawRect(cursorRect, cursorPaint);

            drawTimestamp(canvas);

            drawMasks(canvas);

            drawBorders(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Passing the widest position lets setStartThumbRight clamp the end handle to the right
        // edge, with the current leftThumbX as its lower bound.
        setStartThumbRight(getMeasuredWidth() - endThumb.getWidth());

        // With the left handle at 0 and the right handle at the edge, both masks start with zero
        // width and widen as the handles are dragged inward.
        leftMask.left = startThumb.getWidth();
        leftMask.top = thumbTop;
        leftMask.bottom = leftMask.top + startThumb.getHeight();
        leftMask.right = leftThumbX + startThumb.getWidth();

        rightMask.right = rightThumbX;
        rightMask.top = thumbTop;
        rightMask.bottom = rightMask.top + endThumb.getHeight();
        rightMask.left = rightThumbX;

        // Every layout resets the cursor to the strip's left edge, strokeWidth wide and as tall as
        // the handles.
        cursorRect.left = startThumb.getWidth();
        cursorRect.right = startThumb.getWidth() + strokeWidth;
        cursorRect.top = thumbTop;
        cursorRect.bottom = thumbTop + startThumb.getHeight();
        cursorX = (cursorRect.left + cursorRect.right) / 2f;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        // Action codes 0, 1 and 2 are MotionEvent's down, up and move; any other action returns
        // false, so the event is not consumed.
        switch (event.getAction()) {
            case 2:
                // If down set more than one flag, the left handle takes priority, then the right,
                // then the cursor.
                if (true == draggingLeft) {
                    setStartThumbLeft(x);
                    invalidate();
                } else if (true == draggingRight) {
                    setStartThumbRight(x);
                    invalidate();
                } else if (true == draggingCursor) {
                    float max = getMeasuredWidth() - endThumb.getWidth() - strokeWidth;

                    boolean z = true;
                    // Clamps x between the start handle's right edge and the last position where
                    // the cursor bar still fits before the end handle.
                    float x2 = (1 == ((x > startThumb.getWidth()) ? 0 : 1)) ? startThumb.getWidth() :
                            (true == ((x >= max) ? z : false)) ? max : x;

                    cursorRect.left = x2;
                    cursorRect.right = x2 + strokeWidth;
                    cursorX = (cursorRect.left + cursorRect.right) / 2f;

                    if (null != video) {
                        int duration = this.video.duration;

                        int range = getMeasuredWidth() - endThumb.getWidth() - startThumb.getWidth();
                        // This reduces to cursorRect.left minus the startThumb width, the cursor's
                        // offset into the strip. Dividing by range less the bar width maps the
                        // rightmost cursor position to the full duration. Example: width 500,
                        // 40-pixel handles, stroke 4, left 250 and duration 10000 give 210 / 416 *
                        // 10000, rounded to 5048, which is passed to setScale.
                        float distance = 1.0f * (cursorRect.right - (cursorRect.right - cursorRect.left)) - startThumb.getWidth();
                        int value = MathKt.roundToInt((1.0f * duration * (distance / (range - (cursorRect.right - cursorRect.left)))));
                        if (null != listener) {
                            listener.setScale(value);
                        }
                    }

                    invalidate();
                }
                break;

            case 0:
                // Each handle accepts x within touchSlop on either side and y within the strip;
                // the cursor accepts any x between the handles. Several flags can be true at once.
                draggingLeft = x > leftThumbX - touchSlop && x < leftThumbX + startThumb.getWidth() + touchSlop && y >= thumbTop && y <= thumbTop + startThumb.getHeight();
                draggingRight = x > rightThumbX - touchSlop && x < rightThumbX + endThumb.getWidth() + touchSlop && y >= thumbTop && y <= thumbTop + endThumb.getHeight();
                draggingCursor = x >= startThumb.getWidth() && x <= getMeasuredWidth() - endThumb.getWidth() && y >= thumbTop && y <= thumbTop + endThumb.getHeight();
                break;

            case 1:
                if (draggingLeft == true) {
                    if (null != video) {
                        int duration = video.duration;

                        int range = getMeasuredWidth() - endThumb.getWidth() - startThumb.getWidth();
                        // leftThumbX over range gives the start time. Example: leftThumbX 105,
                        // range 420 and duration 10000 give 2500, which is passed to setAlpha.
                        int value = MathKt.roundToInt(duration * (leftThumbX / range));

                        if (null != listener) {
                            listener.setAlpha(value);
                        }
                    }
                    draggingLeft = false;
                } else if (draggingRight == true) {
                    if (null != video) {
                        int range = getMeasuredWidth() - endThumb.getWidth() - startThumb.getWidth();
                        // Subtracting the end handle width maps the rightmost handle position to
                        // the full duration: 460 with width 500 and 40-pixel handles gives 420 /
                        // 420. The rounded result goes to setRotation.
                        float length = video.duration * ((rightThumbX - endThumb.getWidth()) / range);

                        int duration = MathKt.roundToInt(length);
                        if (null != listener) {
                            listener.setRotation(duration);
                        }
                    }
                    draggingRight = false;
                }
                // The cursor flag is not cleared on up; the next down recomputes all three flags.
                break;

            default:
                return false;
        }
        return true;
    }

    public final void setBackground(boolean show) {
        showOverlay = show;
    }

    /**
     * These setters only change the drag flags, which steer the next move events until a down
     * event recomputes them.
     */
    public final void setCursorControl(boolean isDragCursorLine) {
        draggingCursor = isDragCursorLine;
    }

    public final void setLeftControl(boolean isDragLeftLine) {
        draggingLeft = isDragLeftLine;
    }

    public final void setRightControl(boolean isDragRightLine) {
        draggingRight = isDragRightLine;
    }

    public final void setVideo(Video video) {
        // Extracts ten thumbnail frames off the main thread and redraws as each one arrives.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> {
                    // Runs on an IO thread: the frame list is cleared and refilled here while
                    // onDraw reads it on the UI thread. postInvalidate is used because invalidate
                    // must be called from the UI thread.
                    frames.clear();
                    this.video = video;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(video.url);
                        // i counts down from 10 to 1, so 10 - i samples 0% to 90% of the duration
                        // in 10% steps. Example: duration 20000 ms at i = 7 gives 20000 * 3 / 10 *
                        // 1000 = 6000000.
                        for (int i = 10; i >= 1; i--) {
                            // frame time in microseconds
                            long time = (long) video.duration * (10 - i) / 10 * 1000;
                            Bitmap bitmap = null;
                            try {
                                bitmap = retriever.getFrameAtTime(time);
                            } catch (Exception ignored) {
                            }
                            // A frame that throws or comes back null is skipped, so fewer than ten
                            // thumbnails may be drawn, still in tenth-width slots.
                            if (bitmap != null) {
                                frames.add(bitmap);
                                postInvalidate();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            // Released in finally so the retriever's resources are freed whether
                            // or not extraction failed.
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return Unit.INSTANCE;
                });
    }
}
