/*
 * Wraps the inflated photo-detail layout in typed fields. inflate creates the tree detached, then
 * runs four nested lookups in the order btn_back, btn_remove, iv_image, layout_header. Only when
 * all succeed is the binding built; otherwise the id of the first miss is turned into a resource
 * name and thrown in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the photo detail screen (layout fragment_image_detail): the photo, the share header
 * holder and the back and remove buttons.
 */
public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * btnBack, btnRemove and layoutHeader are all FrameLayouts, so only argument position tells them
   * apart.
   */
  public FragmentImageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnRemove, @NonNull ImageView ivImage, @NonNull FrameLayout layoutHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRemove = btnRemove;
    this.ivImage = ivImage;
    this.layoutHeader = layoutHeader;
  }

  /**
   * getRoot narrows its return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and nothing is attached; the
    // caller adds getRoot() to its container.
    View root = inflater.inflate(R.layout.fragment_image_detail, null, false);
    int id = R.id.btn_back;
    FrameLayout btnBack = ViewBindings.findChildViewById(root, id);
    if (btnBack != null) {
      id = R.id.btn_remove;
      FrameLayout btnRemove = ViewBindings.findChildViewById(root, id);
      if (btnRemove != null) {
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(root, id);
        if (ivImage != null) {
          id = R.id.layout_header;
          FrameLayout layoutHeader = ViewBindings.findChildViewById(root, id);
          if (layoutHeader != null) {
            // The ConstraintLayout cast must match the layout's top element, or it throws
            // ClassCastException.
            return new FragmentImageDetailBinding((ConstraintLayout) root, btnBack, btnRemove, ivImage, layoutHeader);
          }
        }
      }
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
