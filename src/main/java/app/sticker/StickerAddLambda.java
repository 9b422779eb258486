/*
 * Takes an ImageLayer, asks the edit activity to remove it as a floating item, and then refreshes
 * the fragment's added-sticker list.
 */
package app.sticker;

import ui.player.BaseAdapter;
import app.editor.ImageLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerAddLambda extends Lambda implements Function1 {
    public final StickerFragment fragment;

    public StickerAddLambda(StickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final Object invoke(Object item) {
        ImageLayer sticker = (ImageLayer) item;
        this.fragment.getEditActivity().removeFloatingItem(sticker);
        BaseAdapter adapter;
        if ((adapter = this.fragment.addedStickerAdapter) != null) {
            // The list is reloaded from the ViewModel's getAudioItems rather than edited in place.
            // The refresh is skipped if addedStickerAdapter has not been created.
            adapter.updateItems(this.fragment.getViewModel().getAudioItems());
        }
        return Unit.INSTANCE;
    }
}
