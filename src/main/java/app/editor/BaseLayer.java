package app.editor;

import android.content.Context;

import app.overlay.OverlayItem;

/**
 * Overlay that can render itself into a video frame file.
 */
public abstract class BaseLayer extends OverlayItem {
    public int exportWidth;
    public int exportHeight;
    public boolean visible2 = true;

    /**
     * Parameters are the output size first and then the drawing canvas size, going by the
     * implementations.
     */
    public abstract VideoExport exportFrame(Context context, int i, int i2, int i3, int i4);
}
