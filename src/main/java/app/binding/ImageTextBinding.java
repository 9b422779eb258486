/*
 * Holds a ConstraintLayout root, an ImageView and an AppCompatTextView title, all set through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rootView and root are both ConstraintLayouts matched by position; getRoot returns whatever is
   * passed first, so the outer layout must go in that slot.
   */
  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
