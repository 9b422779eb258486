/*
 * Base for drawable overlays placed by a transform Matrix, with horizontal and vertical flip
 * flags, visible and locked flags and a creation timestamp. Subclasses supply the width, height
 * and drawing. The base turns that size into the corner coordinates of the item's local rectangle,
 * honouring the flips. It also maps the local center through the transform.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Một đối tượng overlay cơ bản có một ma trận biến đổi.
 * Lớp con phải triển khai phương thức {@link #draw(Canvas)} để vẽ.
 */
public abstract class OverlayItem {
    public boolean flipHorizontal;
    public boolean flipVertical;

    public final float[] matrixValues = new float[9];
    public final float[] cornerPoints = new float[8];
    public final float[] centerPoints = new float[2];
    public final float[] tempCorners = new float[8];
    public final float[] tempPoints = new float[8];
    public final RectF bounds = new RectF();

    public abstract void draw(Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    public final Matrix transform = new Matrix();
    public boolean visible = true;

    public final long createdAt;
    public boolean locked;

    public OverlayItem() {
        this.createdAt = System.currentTimeMillis();
        this.locked = false;
    }

    /**
     * Writes four corners as x,y pairs in the order top-left, top-right, bottom-left, bottom-right
     * of the unflipped rectangle; a flip swaps the coordinates along its axis. The array needs at
     * least eight slots. Example: a 100x50 item flipped horizontally gives 100,0, 0,0, 100,50,
     * 0,50.
     */
    public void fillCorners(float[] array) {
        if (!flipHorizontal) {
            if (!flipVertical) {
                array[0] = 0.0f;
                array[1] = 0.0f;
                array[2] = getWidth();
                array[3] = 0.0f;
                array[4] = 0.0f;
                array[5] = getHeight();
                array[6] = getWidth();
                array[7] = getHeight();
            } else {
                array[0] = 0.0f;
                array[1] = getHeight();
                array[2] = getWidth();
                array[3] = getHeight();
                array[4] = 0.0f;
                array[5] = 0.0f;
                array[6] = getWidth();
                array[7] = 0.0f;
            }
        } else if (!flipVertical) {
            array[0] = getWidth();
            array[1] = 0.0f;
            array[2] = 0.0f;
            array[3] = 0.0f;
            array[4] = getWidth();
            array[5] = getHeight();
            array[6] = 0.0f;
            array[7] = getHeight();
        } else {
            array[0] = getWidth();
            array[1] = getHeight();
            array[2] = 0.0f;
            array[3] = getHeight();
            array[4] = getWidth();
            array[5] = 0.0f;
            array[6] = 0.0f;
            array[7] = 0.0f;
        }
    }

    /**
     * Center of the local rectangle, width/2 and height/2 as floats, before any transform is
     * applied.
     */
    public void getCenter(PointF pointF) {
        pointF.set((((float) getWidth()) * 1.0f) / 2.0f, (((float) getHeight()) * 1.0f) / 2.0f);
    }

    /**
     * Maps the local center through transform; src and array need at least two floats each, and
     * the mapped point is written back into pointF.
     */
    public void mapCenter(PointF pointF, float[] array, float[] src) {
        getCenter(pointF);
        src[0] = pointF.x;
        src[1] = pointF.y;
        transform.mapPoints(array, src);
        pointF.set(array[0], array[1]);
    }
}
