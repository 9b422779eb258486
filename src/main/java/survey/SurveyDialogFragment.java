/*
 * A bottom-sheet dialog that walks the user through a survey in three steps named "Problem",
 * "Describe" and "Regards"; each step makes one of three LinearLayouts visible and hides the other
 * two. createBinding inflates dialog_survey and checks every needed child view. onInitialize fills
 * a fresh ProblemAdapter with four fixed problems and attaches it, and onSetup wires the close,
 * submit and OK buttons. Picking a problem stores its name and moves to "Describe", while
 * currentStep records the last step passed to showStep and drives the back button.
 */
package survey;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.handlers.ActionClickListener;

import binding.DialogSurveyBinding;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.collections.CollectionsKt;

import app.listeners.ClickHandler;
import listeners.DispatchClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.ProblemSurvey;

import ui.player.BaseBottomSheetFragment;

import java.util.ArrayList;

public final class SurveyDialogFragment extends BaseBottomSheetFragment {
    public static final int NONE;
    /**
     * Starts as "Problem". showStep stores any string passed to it, even one that causes no layout
     * change.
     */
    public String currentStep = "Problem";
    /**
     * Stays null until onInitialize runs; while it is null, the back button does nothing.
     */
    public ProblemAdapter problemAdapter;
    /**
     * Holds the name of the chosen problem. It is empty until a problem is picked and is reset in
     * onInitialize.
     */
    public String selectedProblem = "";

    static {
        NONE = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = this.requireActivity();
        int theme = this.getTheme();

        // Back is overridden without calling super. From "Describe" it returns to "Problem", and
        // from any other step, such as "Regards" or "Problem", it dismisses the dialog.
        return new Dialog(activity, theme) {
            @Override
            public void onBackPressed() {
                // Before onInitialize has created the adapter, back is ignored, so the dialog
                // cannot be closed with it.
                if (problemAdapter != null) {
                    if (Intrinsics.areEqual(currentStep, "Describe"))
                        showStep("Problem");
                    else
                        dismiss();
                }
            }
        };
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_survey, null, false);
        // id always holds the view currently being looked up, so the error names the first missing
        // one. For example, if btn_close and btn_ok exist but btn_submit does not, id is
        // R.id.btn_submit when the chain falls through.
        int id = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);

        if (btnClose != null) {
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);

            if (btnOk != null) {
                id = R.id.btn_submit;
                TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);

                if (btnSubmit != null) {
                    id = R.id.edt_input;
                    EditText edtInput = (EditText) ViewBindings.findChildViewById(view, R.id.edt_input);

                    if (edtInput != null) {
                        id = R.id.rec_problem;
                        RecyclerView recProblem = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rec_problem);

                        if (recProblem != null) {
                            id = R.id.rel_title;
                            RelativeLayout relTitle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rel_title);

                            if (relTitle != null) {
                                id = R.id.survey_feedback;
                                LinearLayout surveyFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.survey_feedback);

                                if (surveyFeedback != null) {
                                    id = R.id.survey_message;
                                    LinearLayout surveyMessage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.survey_message);

                                    if (surveyMessage != null) {
                                        id = R.id.survey_problem;
                                        LinearLayout surveyProblem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.survey_problem);

                                        if (surveyProblem != null) {
                                            // Reached only when all nine child views exist. The
                                            // root is cast to FrameLayout, so the layout's root
                                            // must be one, or this throws ClassCastException.
                                            return new DialogSurveyBinding((FrameLayout) view, btnClose, btnOk, btnSubmit, edtInput, recProblem, relTitle, surveyFeedback, surveyMessage, surveyProblem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup in the chain above ends here.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        this.selectedProblem = "";
        // Four fixed problems in display order: export file, crash, edit file and other. Each
        // takes its label from a string resource, so the shown names follow the device locale.
        ProblemSurvey[] problems = new ProblemSurvey[4];
        String exportFile = this.getString(R.string.survey_problem_export_file);
        Intrinsics.checkNotNullExpressionValue(exportFile, "getString(R.string.survey_problem_export_file)");
        problems[0] = new ProblemSurvey(exportFile, null, 2);
        String crash = this.getString(R.string.survey_problem_crash);
        Intrinsics.checkNotNullExpressionValue(crash, "getString(R.string.survey_problem_crash)");
        problems[1] = new ProblemSurvey(crash, null, 2);
        String editFile = this.getString(R.string.survey_problem_edit_file);
        Intrinsics.checkNotNullExpressionValue(editFile, "getString(R.string.survey_problem_edit_file)");
        problems[2] = new ProblemSurvey(editFile, null, 2);
        String other = this.getString(R.string.survey_problem_other);
        Intrinsics.checkNotNullExpressionValue(other, "getString(R.string.survey_problem_other)");
        problems[3] = new ProblemSurvey(other, null, 2);
        ArrayList problemList = CollectionsKt.arrayListOf(problems);
        Function1 onItemSelected = new ProblemSelectedHandler(this);
        // A new adapter and callback are made on each call, so calling onInitialize again replaces
        // the previous adapter and its list.
        ProblemAdapter adapter = new ProblemAdapter(onItemSelected);
        this.problemAdapter = adapter;
        adapter.problems.clear();
        adapter.problems.addAll(problemList);
        // notifyDataSetChanged is needed because the list was changed directly rather than through
        // an adapter method.
        adapter.notifyDataSetChanged();
        ((DialogSurveyBinding) this.getBinding()).recProblem.setAdapter(this.problemAdapter);
    }

    /**
     * The actions run by these three listeners are defined in the listener classes, which each
     * receive this fragment and a number.
     */
    @Override
    public void onSetup() {
        ((DialogSurveyBinding) this.getBinding()).btnClose.setOnClickListener(new ActionClickListener(this, 7));
        ((DialogSurveyBinding) this.getBinding()).btnSubmit.setOnClickListener(new DispatchClickListener(this, 7));
        ((DialogSurveyBinding) this.getBinding()).btnOk.setOnClickListener(new ClickHandler(this, 10));
    }

    /**
     * Records the step, then shows the matching layout. A string other than the three step names
     * is still stored in currentStep, but it changes no visibility.
     */
    public final void showStep(String step) {
        this.currentStep = step;
        // hash codes of "Regards", "Describe" and "Problem"
        switch (step.hashCode()) {
            case -1544440076:
                // The equals check guards against another string with the same hash code. Such a
                // string reaches the break with no layout change.
                if (step.equals("Regards")) {
                    // For "Regards", only surveyMessage stays visible; surveyProblem and
                    // surveyFeedback are hidden.
                    LinearLayout problemLayout = ((DialogSurveyBinding) this.getBinding()).surveyProblem;
                    Intrinsics.checkNotNullExpressionValue(problemLayout, "binding.surveyProblem");
                    problemLayout.setVisibility(View.GONE);
                    LinearLayout feedbackLayout = ((DialogSurveyBinding) this.getBinding()).surveyFeedback;
                    Intrinsics.checkNotNullExpressionValue(feedbackLayout, "binding.surveyFeedback");
                    feedbackLayout.setVisibility(View.GONE);
                    LinearLayout messageLayout = ((DialogSurveyBinding) this.getBinding()).surveyMessage;
                    Intrinsics.checkNotNullExpressionValue(messageLayout, "binding.surveyMessage");
                    messageLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1082858219:
                if (step.equals("Describe")) {
                    // For "Describe", only surveyFeedback is shown, which is the step reached
                    // after a problem is picked.
                    LinearLayout problemLayout = ((DialogSurveyBinding) this.getBinding()).surveyProblem;
                    Intrinsics.checkNotNullExpressionValue(problemLayout, "binding.surveyProblem");
                    problemLayout.setVisibility(View.GONE);
                    LinearLayout feedbackLayout = ((DialogSurveyBinding) this.getBinding()).surveyFeedback;
                    Intrinsics.checkNotNullExpressionValue(feedbackLayout, "binding.surveyFeedback");
                    feedbackLayout.setVisibility(View.VISIBLE);
                    LinearLayout messageLayout = ((DialogSurveyBinding) this.getBinding()).surveyMessage;
                    Intrinsics.checkNotNullExpressionValue(messageLayout, "binding.surveyMessage");
                    messageLayout.setVisibility(View.GONE);
                }
                break;
            case 1355111039:
                if (step.equals("Problem")) {
                    // For "Problem", only the surveyProblem list is shown; back presses and the
                    // initial currentStep both lead here.
                    LinearLayout problemLayout = ((DialogSurveyBinding) this.getBinding()).surveyProblem;
                    Intrinsics.checkNotNullExpressionValue(problemLayout, "binding.surveyProblem");
                    problemLayout.setVisibility(View.VISIBLE);
                    LinearLayout feedbackLayout = ((DialogSurveyBinding) this.getBinding()).surveyFeedback;
                    Intrinsics.checkNotNullExpressionValue(feedbackLayout, "binding.surveyFeedback");
                    feedbackLayout.setVisibility(View.GONE);
                    LinearLayout messageLayout = ((DialogSurveyBinding) this.getBinding()).surveyMessage;
                    Intrinsics.checkNotNullExpressionValue(messageLayout, "binding.surveyMessage");
                    messageLayout.setVisibility(View.GONE);
                }
        }

    }
}
