/*
 * Holds the feedback screen's views, handed in already found; this class neither inflates nor
 * looks anything up. getRoot returns the ConstraintLayout given as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the feedback screen (activity_feedback), whose root is a ConstraintLayout;
 * FeedbackActivity looks the views up itself.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout btnBack;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final EditText edtInput;
  @NonNull
  public final LinearLayout layoutTitle;

  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText edtInput, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtInput = edtInput;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
