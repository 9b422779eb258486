package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import w1.a_2;

/**
 * Binding whose only view is its ConstraintLayout root.
 */
public final class RootBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public RootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }
}
