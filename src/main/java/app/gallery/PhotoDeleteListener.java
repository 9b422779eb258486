/*
 * Handles the delete entry in a photo's options popup. It marks the photo at the captured position
 * as selected, hands it to the adapter's options handler and closes the popup.
 */
package app.gallery;

import android.view.View;
import android.widget.PopupWindow;

import app.media.model.Photo;

public final class PhotoDeleteListener implements View.OnClickListener {
    public final PhotoGalleryAdapter adapter;
    public final int position;
    public final Photo photo;
    public final PopupWindow popupWindow;

    public PhotoDeleteListener(PhotoGalleryAdapter photoGalleryAdapter, int position, Photo photo, PopupWindow popupWindow) {
        this.adapter = photoGalleryAdapter;
        this.position = position;
        this.photo = photo;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set on the list entry at position, which must still be a valid index into
        // adapter.photos, or get throws IndexOutOfBoundsException; the handler then receives the
        // photo given at construction.
        adapter.photos.get(position).select = true;
        adapter.optionsHandler.onItemSelected(photo, position);
        popupWindow.dismiss();
    }
}
