/*
 * Handles a tap on a whole photo row. In selection mode the tap also toggles the photo's
 * selection, and in every case the photo is then passed to the adapter's click handler.
 */
package app.gallery;

import android.view.View;

import app.binding.ItemPhotoBinding;
import app.media.model.Photo;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoGalleryAdapter adapter;
    public final ItemPhotoBinding binding;
    public final Photo photo;

    public PhotoClickListener(PhotoGalleryAdapter photoGalleryAdapter, ItemPhotoBinding itemPhotoBinding, Photo photo) {
        this.adapter = photoGalleryAdapter;
        this.binding = itemPhotoBinding;
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        // callOnClick runs the select button's listener (set in onBindViewHolder) directly, so the
        // row tap toggles selection through the same path as tapping the checkbox.
        if (adapter.selectionMode) {
            binding.btnSelect.callOnClick();
        }
        adapter.photoClickHandler.invoke(photo);
    }
}
