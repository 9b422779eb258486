/*
 * Binds one photo cell of the gallery grid. inflate creates item_photo, looks up five child views
 * by id in a fixed order, and builds the binding only if all five are found. Otherwise it throws a
 * NullPointerException naming the first missing one. getRoot returns the root typed as
 * FrameLayout, so callers need no cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of a photo cell (layout item_photo); PhotoGalleryAdapter looks them up and builds this.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final FrameLayout btnShow;

  @NonNull
  public final RoundedImageView imgPhoto;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final FrameLayout layoutSelected;

  public ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnSelect, @NonNull FrameLayout btnShow, @NonNull RoundedImageView imgPhoto, @NonNull ImageView imgSelect, @NonNull FrameLayout layoutSelected) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnShow = btnShow;
    this.imgPhoto = imgPhoto;
    this.imgSelect = imgSelect;
    this.layoutSelected = layoutSelected;
  }

  /**
   * The return type narrows View to FrameLayout, which is a covariant override that ViewBinding
   * allows.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag. parent only lets the inflater apply the parent's layout params, and
   * the cell is never added to it here, which suits a RecyclerView adapter. parent may be null.
   */
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    // id always holds the id of the current lookup. When a nested check fails, control drops to
    // the throw with id still naming that view.
    int id = R.id.btn_select;
    FrameLayout btnSelect = ViewBindings.findChildViewById(root, id);
    if (btnSelect != null) {
      id = R.id.btn_show;
      FrameLayout btnShow = ViewBindings.findChildViewById(root, id);
      if (btnShow != null) {
        id = R.id.img_photo;
        RoundedImageView imgPhoto = ViewBindings.findChildViewById(root, id);
        if (imgPhoto != null) {
          id = R.id.img_select;
          ImageView imgSelect = ViewBindings.findChildViewById(root, id);
          if (imgSelect != null) {
            id = R.id.layout_selected;
            FrameLayout layoutSelected = ViewBindings.findChildViewById(root, id);
            if (layoutSelected != null) {
              // Reached only when all five lookups found a view. The root must be a FrameLayout
              // for the cast to succeed.
              return new ItemPhotoBinding((FrameLayout) root, btnSelect, btnShow, imgPhoto, imgSelect, layoutSelected);
            }
          }
        }
      }
    }
    // For example, if img_select is absent, id is still img_select's id and the message ends with
    // its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
