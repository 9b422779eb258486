/*
 * Overlay that draws a Drawable through the overlay's transform matrix and forwards touch events
 * to an optional listener. Its bounds are taken once from the drawable's intrinsic size at
 * construction. drawHighlighted adds a circle at circleX, circleY in untransformed canvas
 * coordinates before drawing the drawable.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.overlay.OverlayItem;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;

public class DrawableLayer extends OverlayItem implements TextTouchListener {
    public float circleX;
    public float circleY;

    public Drawable drawable;
    /**
     * Rectangle from 0,0 to the intrinsic width and height, fixed at construction; later changes
     * to the drawable do not resize it.
     */
    public Rect bounds2;
    public float radius;

    /**
     * May be null, in which case each touch callback does nothing.
     */
    public TextTouchListener listener;
    public int index = 0;

    public DrawableLayer(Drawable drawable, int rotationDegrees, String colorCode) {
        this.drawable = drawable;
        // drawable must be assigned first, because getWidth and getHeight read its intrinsic size;
        // a drawable with no intrinsic size reports -1.
        this.bounds2 = new Rect(0, 0, getWidth(), getHeight());
        this.radius = 30;
        this.index = rotationDegrees;


    }


    @Override
    public void onTouchDown(TextListToVideoView view, MotionEvent event) {
        if (listener != null) listener.onTouchDown(view, event);
    }

    @Override
    public void onTouchMove(TextListToVideoView view, MotionEvent event) {
        if (listener != null) listener.onTouchMove(view, event);
    }

    @Override
    public void onTouchUp(TextListToVideoView view, MotionEvent event) {
        if (listener != null) listener.onTouchUp(view, event);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // save, concat and restore keep the transform local to this layer.
        canvas.concat(transform);
        this.drawable.setBounds(this.bounds2);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public void drawHighlighted(Canvas canvas, Paint circlePaint) {
        // The circle is drawn before the concat, so the transform does not apply to it.
        canvas.drawCircle(circleX, circleY, radius, circlePaint);
        canvas.save();
        canvas.concat(transform);
        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
