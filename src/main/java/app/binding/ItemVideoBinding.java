/*
 * Binds one video cell of the gallery grid. inflate creates item_video and looks up six child
 * views by id in nested order. It returns a binding only when all six are found, and otherwise
 * throws a NullPointerException naming the first missing view. getRoot returns the root as a
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of a video cell (layout item_video), used by VideoAdapter.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final FrameLayout btnShow;

  @NonNull
  public final RoundedImageView imgVideo;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final FrameLayout layoutSelected;

  /**
   * The only view beyond those of ItemPhotoBinding: a text label for the clip's duration.
   */
  @NonNull
  public final TextView tvDuration;

  public ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnSelect, @NonNull FrameLayout btnShow, @NonNull RoundedImageView imgVideo, @NonNull ImageView imgSelect, @NonNull FrameLayout layoutSelected, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnShow = btnShow;
    this.imgVideo = imgVideo;
    this.imgSelect = imgSelect;
    this.layoutSelected = layoutSelected;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and never calls addView, so the caller, usually a
   * RecyclerView, attaches the cell. parent may be null and only supplies layout params.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // id is reassigned before each lookup, so at the throw it holds the id that returned null.
    int id = R.id.btn_select;
    FrameLayout btnSelect = ViewBindings.findChildViewById(root, id);
    if (btnSelect != null) {
      id = R.id.btn_show;
      FrameLayout btnShow = ViewBindings.findChildViewById(root, id);
      if (btnShow != null) {
        id = R.id.img_video;
        RoundedImageView imgVideo = ViewBindings.findChildViewById(root, id);
        if (imgVideo != null) {
          id = R.id.img_select;
          ImageView imgSelect = ViewBindings.findChildViewById(root, id);
          if (imgSelect != null) {
            id = R.id.layout_selected;
            FrameLayout layoutSelected = ViewBindings.findChildViewById(root, id);
            if (layoutSelected != null) {
              id = R.id.tv_duration;
              TextView tvDuration = ViewBindings.findChildViewById(root, id);
              if (tvDuration != null) {
                // Reached only after all six lookups succeed. The root must be a FrameLayout for
                // this cast.
                return new ItemVideoBinding((FrameLayout) root, btnSelect, btnShow, imgVideo, imgSelect, layoutSelected, tvDuration);
              }
            }
          }
        }
      }
    }
    // The message turns the failing id into its resource name, for example ending in
    // id/tv_duration if that label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
