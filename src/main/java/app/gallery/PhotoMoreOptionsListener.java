/*
 * Opens the options popup for a photo row, anchored under the tapped more-options button. It wires
 * the popup's delete and share entries to PhotoDeleteListener and SharePhotoListener, giving both
 * the same photo and popup so either one can close it.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.ItemPhotoBinding;
import app.media.model.Photo;
import app.util2.DensityUtils;

public final class PhotoMoreOptionsListener implements View.OnClickListener {
    public final PhotoGalleryAdapter adapter;
    public final ItemPhotoBinding binding;
    public final Photo photo;
    public final int position;

    public PhotoMoreOptionsListener(PhotoGalleryAdapter photoGalleryAdapter, ItemPhotoBinding itemPhotoBinding, Photo photo, int position) {
        this.adapter = photoGalleryAdapter;
        this.binding = itemPhotoBinding;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = binding.rootView.getContext();
        // Inflated with no parent, so the root layout params from the XML are not applied; the
        // popup's size comes from the constructor below instead.
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_media_options, null);
        LinearLayout btnDelete = (LinearLayout) popupView.findViewById(R.id.btn_delete);
        LinearLayout btnShare = (LinearLayout) popupView.findViewById(R.id.btn_share);
        // The 106 and 80 values are converted by DensityUtils.dpToPx with this context; passing
        // true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, DensityUtils.dpToPx(106, context), DensityUtils.dpToPx(80, context), true);
        popupWindow.showAsDropDown(view);
        // The position is forwarded exactly as it was captured when this listener was created at
        // bind time.
        btnDelete.setOnClickListener(new PhotoDeleteListener(adapter, position, photo, popupWindow));
        btnShare.setOnClickListener(new SharePhotoListener(context, photo, popupWindow));
    }
}
