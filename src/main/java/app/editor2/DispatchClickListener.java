/*
 * Routes a row tap to the callback of one of two adapters, chosen by an int kind fixed at
 * construction. Kind 0 passes a text layer to a text-edit adapter's item callback. Every other
 * kind passes an image layer to an added-sticker adapter's preview callback.
 */
package app.editor2;

import android.view.View;

import app.editor.BaseLayer;
import app.editor.ImageLayer;
import app.editor.TextLayer;
import app.sticker.AddedStickerAdapter;

import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseAdapter;

public final class DispatchClickListener implements View.OnClickListener {
    public DispatchClickListener(BaseAdapter baseAdapter, BaseLayer baseLayer, int kind) {
        this.kind = kind;
        this.owner = baseAdapter;
        this.data = baseLayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Owner and data are stored as Object, so the casts below assume they match kind. A text
        // adapter built with kind 1, for example, fails with ClassCastException on click.
        switch (this.kind) {
            case 0:
                TextEditAdapter textEditAdapter = (TextEditAdapter) this.owner;
                TextLayer textLayer = (TextLayer) this.data;
                Intrinsics.checkNotNullParameter(textEditAdapter, "this$0");
                Intrinsics.checkNotNullParameter(textLayer, "$data");
                textEditAdapter.onItemClick.invoke(textLayer);
                return;
            default:
                AddedStickerAdapter addedStickerAdapter = (AddedStickerAdapter) this.owner;
                ImageLayer imageLayer = (ImageLayer) this.data;
                Intrinsics.checkNotNullParameter(addedStickerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageLayer, "$data");
                addedStickerAdapter.onPreviewClick.invoke(imageLayer);
                return;
        }
    }

    public final int kind;
    public final Object owner;
    public final Object data;
}
