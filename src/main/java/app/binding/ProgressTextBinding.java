/*
 * Holds a ConstraintLayout root and a TextView; the constructor also takes a CircularProgressBar
 * from the circularprogressbar library in its second position.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Callers must pass the views in the order root, progress bar, text.
   */
  public ProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
