/*
 * Touch listener that deletes the view's current sticker when a touch ends; down and move only
 * check for null. On touch up, a sticker found in the view's items is removed and the sticker
 * listener is told. The selection is then cleared if it still points at that sticker, and the view
 * is redrawn. A sticker not in the list is only logged. A small integer mapping helper is also
 * included.
 */
package app.util2;

import android.util.Log;
import android.view.MotionEvent;

import app.editor.TextTouchListener;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;

import kotlin.jvm.internal.Intrinsics;

import app.overlay.OverlayItem;

public final class StickerRemover implements TextTouchListener {
    public static final StickerRemover INSTANCE = new StickerRemover();
    public static final StickerRemover NO_OP_INSTANCE = new StickerRemover();

    @Override // app.editor.TextTouchListener
    public void onTouchDown(TextListToVideoView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override // app.editor.TextTouchListener
    public void onTouchMove(TextListToVideoView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override // app.editor.TextTouchListener
    public void onTouchUp(TextListToVideoView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
        OverlayItem overlayItem = stickerView.currentSticker;
        if (stickerView.items.contains(overlayItem)) {
            stickerView.items.remove(overlayItem);
            TextListToVideoView.StickerListener stickerListener = stickerView.stickerListener;
            // The listener is optional; removal and redraw happen whether or not one is set.
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(overlayItem);
            }
            // The listener callback may have changed currentSticker, so it is compared again
            // before being cleared.
            if (stickerView.currentSticker == overlayItem) {
                stickerView.currentSticker = null;
            }
            stickerView.invalidate();
            return;
        }
        Log.d("StickerView", "remove: the sticker is not in this StickerView");
    }

    /**
     * Maps 0 to 1, 1 to 2, 2 to 3 and 3 to 4; any other value, such as -1 or 5, gives 0. For
     * example, 2 fails the first two tests and returns 3.
     */
    public static int mapRotation(int value) {
        if (value != 0) {
            return value != 1 ? value != 2 ? value != 3 ? 0 : 4 : 3 : 2;
        }
        return 1;
    }
}
