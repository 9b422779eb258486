/*
 * Holds the views of the survey sheet as final fields, so callers use them without repeated
 * lookups. The constructor is the only way to build it, so the caller must find each view and pass
 * it in. getRoot hands back the FrameLayout root as the View that ViewBinding asks for.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the survey sheet (dialog_survey), whose root is a FrameLayout; SurveyDialogFragment
 * looks the views up itself.
 */
public final class DialogSurveyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout btnClose;
  @NonNull
  public final TextView btnOk;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final EditText edtInput;
  @NonNull
  public final RecyclerView recProblem;
  @NonNull
  public final RelativeLayout relTitle;
  @NonNull
  public final LinearLayout surveyFeedback;
  @NonNull
  public final LinearLayout surveyMessage;
  @NonNull
  public final LinearLayout surveyProblem;

  public DialogSurveyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull TextView btnOk, @NonNull TextView btnSubmit, @NonNull EditText edtInput,
      @NonNull RecyclerView recProblem, @NonNull RelativeLayout relTitle,
      @NonNull LinearLayout surveyFeedback, @NonNull LinearLayout surveyMessage,
      @NonNull LinearLayout surveyProblem) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.edtInput = edtInput;
    this.recProblem = recProblem;
    this.relTitle = relTitle;
    this.surveyFeedback = surveyFeedback;
    this.surveyMessage = surveyMessage;
    this.surveyProblem = surveyProblem;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout as rootView, typed as a plain View; callers that need
    // FrameLayout methods read rootView instead.
    return rootView;
  }
}
