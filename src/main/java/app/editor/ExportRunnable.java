/*
 * Runnable that captures a view, a layer and a position and, when run, calls the view's applyLayer
 * with them, so the call can be handed to any executor or handler.
 */
package app.editor;

import app.overlay.OverlayItem;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;

public class ExportRunnable implements Runnable {


    public final TextListToVideoView view;
    public final int position;
    public final OverlayItem layer;

    public ExportRunnable(TextListToVideoView view, OverlayItem layer, int position) {
        this.view = view;
        this.layer = layer;
        this.position = position;
    }

    @Override
    public void run() {
        this.view.applyLayer(layer, position);
    }
}
