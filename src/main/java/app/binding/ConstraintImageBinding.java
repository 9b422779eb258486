/*
 * Holds a ConstraintLayout-rooted layout with one ImageView, keeping two ConstraintLayout
 * references, rootView and root, which the caller may set to the same view or to different ones.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  public ConstraintImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.root = root;
    this.imageView = imageView;
  }

  /**
   * getRoot always returns rootView, never root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
