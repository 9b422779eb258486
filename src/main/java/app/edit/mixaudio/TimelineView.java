/*
 * Abstract zoomable timeline view that maps milliseconds to horizontal pixels and turns touch
 * input into scrolling, pinch zoom and long-press dragging. A time d lies rulerLineDistance ×
 * scale × d / 1000 pixels from the start. The focused time (focusX in pixels, focusDuration in ms)
 * maps to the horizontal centre. onTouchEvent feeds the scale detector on every event and the move
 * and gesture detectors on single-pointer events. All three inner listeners read and write the
 * shared moveState, focus and offset fields.
 */
package app.edit.mixaudio;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.VideoPlayerController;
import gesture.MoveDetector;
import app.media.model.VideoEditInfo;
import app.util2.DensityUtils;
import kotlin.math.MathKt;

public abstract class TimelineView extends View {

    /**
     * Pixels per second at scale 1; with 8 px and the starting scale of 1.8, one second spans 14.4
     * px.
     */
    public float rulerLineDistance;
    public float rulerLineMarginTop;
    public float rulerTextSize;
    public float rulerShortHeight;
    public float rulerLongHeight;
    public float rulerHeight;
    public float videoThumbSize;
    public final Rect textBound;
    public float dp1;
    public float dp2;
    public float dp4;
    public float dp6;
    public float dp12;
    public float dp8;
    public float dp16;
    public float dp30;
    public float touchX;
    public float touchY;
    /**
     * Pixel offset of the focused time from the timeline start, kept between 0 and
     * durationToPixels(totalDuration) while scrolling.
     */
    public float focusX;
    /**
     * Focused time in ms. setFocusDuration keeps this and focusX consistent, while
     * setCurrentFocusX and setCurrentFocusDuration each change only one of them.
     */
    public int focusDuration;
    /**
     * Accumulated long-move drag offset, clamped to the min and max offset bounds and reset to 0
     * on touch-up.
     */
    public float longMoveOffsetX;
    public float longMoveOffsetY;
    public float maxOffsetX;
    public float maxOffsetY;
    /**
     * The state is -1 when idle, 0 while several pointers are down, and 2 after a single-pointer
     * touch-down. Scrolling also accepts 3, and long moves accept only 4, 5 or 6, values this
     * class never assigns itself.
     */
    public int moveState;
    public float minOffsetX;
    public float minOffsetY;
    /**
     * Zoom factor; it starts at 1.8 and pinching keeps it within 0.25 to 15.
     */
    public float scale;
    /**
     * Whole timeline length in ms; it caps how far scrolling can move focusX.
     */
    public int totalDuration;
    public MoveDetector touchDetector;
    public long lastTouchTime;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;

    /**
     * Of these hooks, only onTouchDown, onTouchUp and onLongPressed are called by this class, from
     * its touch handling.
     */
    public abstract ArrayList<AudioMixerItem> getListAudioMixer();

    public abstract ExoPlayer getPlayer();

    public abstract int getProgress();

    public abstract VideoEditInfo getVideoExportData();

    public abstract VideoPlayerController getVideoMixer();

    public abstract void onLongPressed();

    public abstract void onTouchDown();

    public abstract void onTouchUp();

    public abstract void setListener(MixerContainerListener listener);

    public abstract void setLoopAudio(boolean loop);

    public abstract void setVideoVolume(int volume);


    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            super.onLongPress(motionEvent);
            onLongPressed();
        }

        @Override
        public boolean onScroll(MotionEvent p1, MotionEvent p2, float p3, float p4) {
            if (getMoveState() != 2 && getMoveState() != 3) {
                return super.onScroll(p1, p2, p3, p4);
            }
            setCurrentFocusX(getCurrentFocusX() + p3);
            if (getCurrentFocusX() < 0.0f) {
                setCurrentFocusX(0.0f);
            } else if (getCurrentFocusX() >= durationToPixels(getTotalDuration())) {
                setCurrentFocusX(durationToPixels(getTotalDuration()));
            }

            // The time is derived from the clamped pixels, so both fields agree after every scroll
            // step.
            setCurrentFocusDuration(pixelsToDuration(getCurrentFocusX()));
            return super.onScroll(p1, p2, p3, p4);
        }
    }

    /**
     * Applies MoveDetector's focusDelta to the long-move offsets in states 4, 5 and 6 only; every
     * other state ignores the delta but still reports the move as handled.
     */
    public final class MoveListener extends MoveDetector.SimpleMoveListener {
        @Override
        public boolean onMove(MoveDetector detector) {
            PointF d = detector.focusDelta;
            if (getMoveState() != 4 && getMoveState() != 5 && getMoveState() != 6) {
                return true;
            }

            // Each axis is clamped against the minimum first and the maximum second, so if the
            // bounds cross, the maximum wins. With bounds -20 to 20, an offset of 15 plus a delta
            // of 10 is cut to 20.
            setLongMoveOffsetY(getLongMoveOffsetY() + d.y);
            if (getLongMoveOffsetY() < getMinOffsetY()) {
                setLongMoveOffsetY(getMinOffsetY());
            }
            if (getLongMoveOffsetY() > getMaxOffsetY()) {
                setLongMoveOffsetY(getMaxOffsetY());
            }

            setLongMoveOffsetX(getLongMoveOffsetX() + d.x);
            if (getLongMoveOffsetX() < getMinOffsetX()) {
                setLongMoveOffsetX(getMinOffsetX());
            }
            if (getLongMoveOffsetX() > getMaxOffsetX()) {
                setLongMoveOffsetX(getMaxOffsetX());
            }
            return true;
        }
    }

    /**
     * Pinch zoom is active only while moveState is 0, which onTouchEvent sets whenever more than
     * one pointer is down.
     */
    public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor;
            if (detector == null)
                return true;
            scaleFactor = detector.getScaleFactor();
            if (getMoveState() != 0) {
                return true;
            }

            // zoom stays within 0.25..15
            float newScale = scale * scaleFactor;
            // A step that would leave the range is dropped and scale is only pulled back inside;
            // in range, focusX is recomputed so the focused time stays where it was.
            if (newScale < 0.25f || newScale > 15.0f) {
                // At scale 14, a factor of 1.2 gives 16.8, so the step is dropped and scale stays
                // 14. These checks change scale only if it already lies outside the range.
                if (scale > 15.0f)
                    scale = 15.0f;
                if (0.25f >= scale)
                    scale = 0.25f;
            } else {
                scale = newScale;
                // Recomputes focusX for the new scale: at 8 px per second, scale 12 and a focus of
                // 10000 ms, focusX becomes 960.
                setFocusDuration(getCurrentFocusDuration());
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Returns to idle, so single-finger moves after a pinch are not treated as pinch or
            // scroll until a new touch-down.
            setMoveState(-1);
        }
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts the fixed dp and sp sizes once from the context and wires each detector to an inner
     * listener that shares this view's state.
     */
    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.dp1 = DensityUtils.dpToPxFloat(1, context);
        this.dp2 = DensityUtils.dpToPxFloat(2, context);
        this.dp4 = DensityUtils.dpToPxFloat(4, context);
        this.dp6 = DensityUtils.dpToPxFloat(6, context);
        this.dp12 = DensityUtils.dpToPxFloat(12, context);
        this.dp8 = DensityUtils.dpToPxFloat(8, context);
        this.dp16 = DensityUtils.dpToPxFloat(16, context);
        this.dp30 = DensityUtils.dpToPxFloat(30, context);
        this.rulerLineDistance = DensityUtils.dpToPxFloat(4, context);
        this.rulerLineMarginTop = DensityUtils.dpToPxFloat(24, context);
        this.rulerTextSize = DensityUtils.spToPx(12, context);
        this.rulerShortHeight = DensityUtils.dpToPxFloat(8, context);
        this.rulerLongHeight = DensityUtils.dpToPxFloat(12, context);
        this.rulerHeight = DensityUtils.dpToPxFloat(44, context);
        this.videoThumbSize = DensityUtils.dpToPxFloat(40, context);
        this.textBound = new Rect();
        this.moveState = -1;
        this.scale = 1.8f;
        this.touchDetector = new MoveDetector(context, new MoveListener());
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * This is the inverse of durationToPixels, rounded to whole milliseconds; at 14.4 px/s, 36 px
     * gives 2500 ms.
     */
    public final int pixelsToDuration(float pixels) {
        return MathKt.roundToInt(pixels * 1000 / (rulerLineDistance * scale));
    }

    /**
     * Shifts x by focusX and subtracts half the width, so the centre shows the focused time. With
     * width 1000, focusX 144 and 14.4 px/s, x 500 gives 10000 ms and x 644 gives 20000 ms.
     */
    public final int xToDuration(float x) {
        return MathKt.roundToInt((((x + focusX) - getMeasuredWidth() / 2.0f)) * 1000 / (rulerLineDistance * scale));
    }

    public final float durationToPixels(int duration) {
        return ((rulerLineDistance * scale) * duration) / 1000f;
    }

    /**
     * This is the inverse of xToDuration, placing focusDuration at the view's centre.
     */
    public final float durationToX(int duration) {
        return durationToPixels(duration) + getMeasuredWidth() / 2 - focusX;
    }

    /**
     * Calls requestDisallowInterceptTouchEvent on the parent and then on each further ancestor,
     * stopping at a null parent.
     */
    public final void disallowInterceptRecursive(ViewParent parent, boolean disallow) {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            disallowInterceptRecursive(parent.getParent(), disallow);
        }
    }

    public final float getDp1() {
        return dp1;
    }

    public final float getDp2() {
        return dp2;
    }

    public final float getDp4() {
        return dp4;
    }

    public final float getDp6() {
        return dp6;
    }

    public final float getDp12() {
        return dp12;
    }

    public final float getDp8() {
        return dp8;
    }

    public final float getDp16() {
        return dp16;
    }

    public final float getDp30() {
        return dp30;
    }

    public final float getRulerLineDistance() {
        return rulerLineDistance;
    }

    public final float getRulerLineMarginTop() {
        return rulerLineMarginTop;
    }

    public final float getRulerTextSize() {
        return rulerTextSize;
    }

    public final float getRulerShortHeight() {
        return rulerShortHeight;
    }

    public final float getRulerLongHeight() {
        return rulerLongHeight;
    }

    public final float getRulerHeight() {
        return rulerHeight;
    }

    public final Rect getTextBound() {
        return textBound;
    }

    public final float getVideoThumbSize() {
        return videoThumbSize;
    }

    public final float getXTouch() {
        return touchX;
    }

    public final float getYTouch() {
        return touchY;
    }

    public final float getCurrentFocusX() {
        return focusX;
    }

    public final int getCurrentFocusDuration() {
        return focusDuration;
    }

    public final float getLongMoveOffsetY() {
        return longMoveOffsetY;
    }

    public final float getMaxOffsetY() {
        return maxOffsetY;
    }

    public final float getMinOffsetY() {
        return minOffsetY;
    }

    public final float getLongMoveOffsetX() {
        return longMoveOffsetX;
    }

    public final float getMaxOffsetX() {
        return maxOffsetX;
    }

    public final float getMinOffsetX() {
        return minOffsetX;
    }

    public final int getMoveState() {
        return moveState;
    }

    public final int getTotalDuration() {
        return totalDuration;
    }

    public final void setDp1(float f) {
        dp1 = f;
    }

    public final void setDp2(float f) {
        dp2 = f;
    }

    public final void setDp4(float f) {
        dp4 = f;
    }

    public final void setDp6(float f) {
        dp6 = f;
    }

    public final void setDp12(float f) {
        dp12 = f;
    }

    public final void setDp8(float f) {
        dp8 = f;
    }

    public final void setDp16(float f) {
        dp16 = f;
    }

    public final void setDp30(float f) {
        dp30 = f;
    }

    public final void setRulerLineDistance(float f) {
        rulerLineDistance = f;
    }

    public final void setRulerLineMarginTop(float f) {
        rulerLineMarginTop = f;
    }

    public final void setRulerTextSize(float f) {
        rulerTextSize = f;
    }

    public final void setRulerShortHeight(float f) {
        rulerShortHeight = f;
    }

    public final void setRulerLongHeight(float f) {
        rulerLongHeight = f;
    }

    public final void setRulerHeight(float f) {
        rulerHeight = f;
    }

    public final void setVideoThumbSize(float f) {
        videoThumbSize = f;
    }

    public final void setXTouch(float f) {
        touchX = f;
    }

    public final void setYTouch(float f) {
        touchY = f;
    }

    public final void setCurrentFocusX(float f) {
        focusX = f;
    }

    public final void setCurrentFocusDuration(int i10) {
        focusDuration = i10;
    }

    /**
     * Sets both focus fields together; the pinch handler calls it after changing scale so the
     * centred time does not jump.
     */
    public final void setFocusDuration(int duration) {
        focusDuration = duration;
        focusX = durationToPixels(duration);
    }

    public final long getLastTouchTime() {
        return lastTouchTime;
    }

    public final void setLastTouchTime(long j10) {
        lastTouchTime = j10;
    }

    public final void setLongMoveOffsetY(float f) {
        longMoveOffsetY = f;
    }

    public final void setMaxOffsetY(float f) {
        maxOffsetY = f;
    }

    public final void setMinOffsetY(float f) {
        minOffsetY = f;
    }

    public final void setLongMoveOffsetX(float f) {
        longMoveOffsetX = f;
    }

    public final void setMaxOffsetX(float f) {
        maxOffsetX = f;
    }

    public final void setMinOffsetX(float f) {
        minOffsetX = f;
    }

    public final void setMoveState(int i10) {
        moveState = i10;
    }

    public final void setTotalDuration(int duration) {
        totalDuration = duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick runs for every event that arrives, before the enabled check and for any
        // action.
        performClick();

        // A disabled view returns false, which leaves the event to its parents.
        if (!isEnabled())
            return false;
        if (scaleGestureDetector != null)
            scaleGestureDetector.onTouchEvent(event);
        // With two or more pointers, only the scale detector sees the event, and no invalidate is
        // done here.
        if (event.getPointerCount() > 1) {
            moveState = 0;
        } else {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN. The view records the touch, enters scroll state 2 and stops
            // every ancestor from intercepting, so a scrolling parent cannot take over the drag.
            if (action == 0) {
                setLastTouchTime(System.currentTimeMillis());
                setXTouch(event.getX());
                setYTouch(event.getY());
                moveState = 2;
                onTouchDown();
                boolean z10 = true;

                disallowInterceptRecursive(getParent(), z10);


            } else if (action == 0x1) {
                // On ACTION_UP the state is reset before the detectors below see the event, so
                // their listeners already find state -1 and zero offsets.
                onTouchUp();
                setLongMoveOffsetX(0f);
                setLongMoveOffsetY(0f);
                moveState = -1;
                boolean z10 = false;
                disallowInterceptRecursive(getParent(), z10);
            }

            if (touchDetector != null)
                touchDetector.onTouchEvent(event);
            if (gestureDetector != null)
                gestureDetector.onTouchEvent(event);
            invalidate();
        }

        // Returns true for each event of an enabled view, so the rest of the gesture keeps
        // arriving.
        return true;
    }
}
