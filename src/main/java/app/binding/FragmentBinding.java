/*
 * Bundles a rating bar, a thanks text and two button frames under a LinearLayoutCompat root. With
 * no inflate or bind method, a caller must find these views and pass them to the constructor, and
 * getRoot returns the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rate dialog (dialog_rate), whose root is a LinearLayoutCompat; RateDialog looks
 * the views up itself.
 */
public final class FragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;
  @NonNull
  public final FrameLayout btnLater;
  @NonNull
  public final FrameLayout btnRate;
  @NonNull
  public final AppCompatRatingBar ratingBar;
  @NonNull
  public final AppCompatTextView tvThanks;

  public FragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout btnLater,
      @NonNull FrameLayout btnRate, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatTextView tvThanks) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
    this.tvThanks = tvThanks;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
