/*
 * Holds a FrameLayout root, a TextView label and a second FrameLayout container, all supplied
 * through the constructor. No inflate is defined, so a caller must build the views itself, and
 * getRoot returns the outer frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout container;

  public FrameTextBinding2(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.label = label;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
