/*
 * Toggles a photo's selection when its select button is pressed and updates only that row's views,
 * following the same rules as onBindViewHolder, without asking the adapter to rebind.
 */
package app.gallery;

import android.view.View;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.ItemPhotoBinding;
import app.media.model.Photo;

public final class PhotoSelectListener implements View.OnClickListener {
    public final Photo photo;
    public final PhotoGalleryAdapter adapter;
    public final ItemPhotoBinding binding;

    public PhotoSelectListener(Photo photo, PhotoGalleryAdapter photoGalleryAdapter, ItemPhotoBinding itemPhotoBinding) {
        this.photo = photo;
        this.adapter = photoGalleryAdapter;
        this.binding = itemPhotoBinding;
    }

    @Override
    public final void onClick(View view) {
        photo.select = !photo.select;
        // The options handler is notified on every toggle, in both directions, before the views
        // change.
        adapter.optionsHandler.onCancel();
        if (photo.select) {
            binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check);
            // As in binding, the overlay appears only while the adapter is in selection mode;
            // deselecting always hides it.
            if (adapter.selectionMode) {
                binding.layoutSelected.setVisibility(View.VISIBLE);
            }
        } else {
            binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck);
            binding.layoutSelected.setVisibility(View.GONE);
        }
    }
}
