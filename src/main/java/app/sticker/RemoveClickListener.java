/*
 * Handles a click on a row's remove button in AddedStickerAdapter, using the position and layer
 * captured when the row was bound.
 */
package app.sticker;

import android.view.View;

import app.editor.ImageLayer;

public final class RemoveClickListener implements View.OnClickListener {
    public final AddedStickerAdapter owner;
    public final int position;
    public final ImageLayer data;

    public RemoveClickListener( AddedStickerAdapter owner, int position,  ImageLayer data) {
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    public final void onClick( View it) {
        AddedStickerAdapter owner = this.owner;
        int position = this.position;
        ImageLayer data = this.data;
        // The removal is announced at the bind-time position. The layer then goes to the adapter's
        // onRemoveClick callback.
        owner.notifyItemRemoved(position);
        owner.onRemoveClick.invoke(data);
    }
}
