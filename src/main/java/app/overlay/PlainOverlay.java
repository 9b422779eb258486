/*
 * Overlay with zero width and height whose draw saves the canvas and then applies the item's
 * transform to it.
 */
package app.overlay;

import android.graphics.Canvas;

public class PlainOverlay extends OverlayItem {

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(transform);
        throw null;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }
}
