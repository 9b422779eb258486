package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import w1.a_2;

/**
 * Binding whose only view is its FrameLayout root.
 */
public final class FrameBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public FrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }
}
