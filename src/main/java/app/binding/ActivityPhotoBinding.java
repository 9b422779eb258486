/*
 * Wraps the photo screen's inflated layout and its one required child. inflate builds the tree
 * with no parent and finds container by id. It throws a NullPointerException naming the id when
 * container is absent. getRoot returns the top FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of PhotoActivity (layout activity_photo): the container that holds ImageDetailFragment.
 */
public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_photo, null, false);
    int id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(root, id);
    if (container != null) {
      return new ActivityPhotoBinding((FrameLayout) root, container);
    }
    // Reached only when container is missing; the resource name makes the missing entry readable.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
