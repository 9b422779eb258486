package app.util2;

import android.util.Log;
import android.view.MotionEvent;

import app.editor.TextListToVideoView;
import app.editor.TextTouchListener;

import mf.f_2;

import app.component.gc0;
import app.component.jd2;

import app.overlay.OverlayItem;

import y7.ec_2;

public final class StickerRemover implements Signer, TextTouchListener, jd2 {
    public static final StickerRemover INSTANCE = new StickerRemover();
    public static final gc0 ORDER = new gc0(0);
    public static final StickerRemover NO_OP_INSTANCE = new StickerRemover();

    @Override // app.editor.TextTouchListener
    public void onTouchDown(TextListToVideoView stickerView, MotionEvent event) {
        f_2.g(stickerView, "stickerView");
        f_2.g(event, "event");
    }

    @Override // app.editor.TextTouchListener
    public void onTouchMove(TextListToVideoView stickerView, MotionEvent event) {
        f_2.g(stickerView, "stickerView");
        f_2.g(event, "event");
        OverlayItem overlayItem = stickerView.currentSticker;
        if (stickerView.stickers.contains(overlayItem)) {
            stickerView.stickers.remove(overlayItem);
            TextListToVideoView.StickerListener stickerListener = stickerView.stickerListener;
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(overlayItem);
            }
            if (stickerView.currentSticker == overlayItem) {
                stickerView.currentSticker = null;
            }
            stickerView.invalidate();
            return;
        }
        Log.d("StickerView", "remove: the sticker is not in this StickerView");
    }

    @Override // app.editor.TextTouchListener
    public void onTouchUp(TextListToVideoView stickerView, MotionEvent event) {
        f_2.g(stickerView, "stickerView");
        f_2.g(event, "event");
    }

    @Override // app.util2.Signer
    public Object get() {
        FlagSource source = FlagRegistry.source;
        return ec_2.u.zza().a();
    }

    public static int mapRotation(int value) {
        if (value != 0) {
            return value != 1 ? value != 2 ? value != 3 ? 0 : 4 : 3 : 2;
        }
        return 1;
    }
}
