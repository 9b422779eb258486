/*
 * Handles a click on one sticker-package row. It makes that row the selection in
 * StickerPackageAdapter, redraws the list so the highlight moves, and reports the package through
 * onItemClick.
 */
package app.sticker;

import android.view.View;

import app.overlay.EmojiSticker;

public final class PackageClickListener implements View.OnClickListener {
    public final StickerPackageAdapter owner;
    public final int position;
    public final EmojiSticker data;

    public PackageClickListener(StickerPackageAdapter owner, int position, EmojiSticker data) {
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    public final void onClick(View it) {
        StickerPackageAdapter owner = this.owner;
        int position = this.position;
        EmojiSticker data = this.data;

        // Tapping the row that is already selected does nothing, so onItemClick fires only when
        // the selection changes.
        if (owner.selectedPosition != position) {
            owner.selectedPosition = position;
            owner.notifyDataSetChanged();
            owner.onItemClick.invoke(data);
        }

    }
}
