/*
 * Holds a ConstraintLayout root with two TextViews, title and message. There is no inflate method,
 * so the caller passes all three views to the constructor, and getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
