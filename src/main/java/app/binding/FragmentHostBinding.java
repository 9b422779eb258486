/*
 * Holds a ConstraintLayout root with two FrameLayouts and two FragmentContainerViews, all passed
 * in by the caller and exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  /**
   * Same-typed arguments are matched by position alone, so firstFrame and secondFrame, and
   * firstFragment and secondFragment, must be passed in the intended order; a swap compiles but
   * points each field at the other view.
   */
  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
