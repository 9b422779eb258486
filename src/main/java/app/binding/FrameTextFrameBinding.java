/*
 * Holds a FrameLayout root plus a TextView and a second FrameLayout inside it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frame;

  /**
   * rootView and frame share a type and are matched by position; getRoot always returns the first
   * argument, never frame.
   */
  public FrameTextFrameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.textView = textView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
