/*
 * Holds a ConstraintLayout root and a FrameLayout from a layout that also contains a
 * NestedScrollView and a text view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * rootView and contentLayout are both ConstraintLayouts matched by position, so the outer root
   * must come first for getRoot to return it.
   */
  public ScrollContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
