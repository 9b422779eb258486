package survey;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.s;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.handlers.ActionClickListener;

import binding.DialogSurveyBinding;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.util2.a1_2;

import app.listeners.ClickHandler;
import listeners.DispatchClickListener;

import lf.l_2;

import mf.f_2;

import app.media.model.ProblemSurvey;

import ui.player.BaseBottomSheetFragment;

import java.util.ArrayList;

/**
 * A bottom sheet survey with three steps: "Problem", then "Describe", then "Regards". currentStep
 * records which step is shown.
 */
public final class SurveyDialogFragment extends BaseBottomSheetFragment {
    public static final int NONE;
    public String currentStep = "Problem";
    public ProblemAdapter problemAdapter;
    /**
     * Holds the name of the chosen problem. It is empty until a problem is picked and is reset in
     * initView.
     */
    public String selectedProblem = "";

    static {
        NONE = 0;
    }

    @Override
    public Dialog T0(Bundle savedInstanceState) {
        s activity = this.G0();
        int theme = this.t0;

        return new Dialog(activity, theme) {
            @Override
            public void onBackPressed() {
                // Back does nothing until the adapter is set up. From "Describe" it returns to
                // "Problem", and from any other step it closes the dialog.
                if (problemAdapter != null) {
                    if (f_2.b(currentStep, "Describe"))
                        showStep("Problem");
                    else
                        dismiss();
                }
            }
        };
    }

    @Override
    public w1.a_2 createBinding() {
        View view = Q().inflate(R.layout.dialog_survey, null, false);
        // id always tracks the view currently being looked up, so the exception below names the
        // first one that is missing.
        int id = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) a1_2.d(view, R.id.btn_close);

        if (btnClose != null) {
            id = R.id.btn_ok;
            TextView btnOk = (TextView) a1_2.d(view, R.id.btn_ok);

            if (btnOk != null) {
                id = R.id.btn_submit;
                TextView btnSubmit = (TextView) a1_2.d(view, R.id.btn_submit);

                if (btnSubmit != null) {
                    id = R.id.edt_input;
                    EditText edtInput = (EditText) a1_2.d(view, R.id.edt_input);

                    if (edtInput != null) {
                        id = R.id.rec_problem;
                        RecyclerView recProblem = (RecyclerView) a1_2.d(view, R.id.rec_problem);

                        if (recProblem != null) {
                            id = R.id.rel_title;
                            RelativeLayout relTitle = (RelativeLayout) a1_2.d(view, R.id.rel_title);

                            if (relTitle != null) {
                                id = R.id.survey_feedback;
                                LinearLayout surveyFeedback = (LinearLayout) a1_2.d(view, R.id.survey_feedback);

                                if (surveyFeedback != null) {
                                    id = R.id.survey_message;
                                    LinearLayout surveyMessage = (LinearLayout) a1_2.d(view, R.id.survey_message);

                                    if (surveyMessage != null) {
                                        id = R.id.survey_problem;
                                        LinearLayout surveyProblem = (LinearLayout) a1_2.d(view, R.id.survey_problem);

                                        if (surveyProblem != null) {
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
        // Reached only when a required view is absent. The exception names that view's resource.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.selectedProblem = "";
        // Exactly four fixed problems are offered, in this order: export, crash, edit, other.
        ProblemSurvey[] problems = new ProblemSurvey[4];
        String exportFile = this.W(R.string.survey_problem_export_file);
        f_2.f(exportFile, "getString(R.string.survey_problem_export_file)");
        problems[0] = new ProblemSurvey(exportFile, null, 2);
        String crash = this.W(R.string.survey_problem_crash);
        f_2.f(crash, "getString(R.string.survey_problem_crash)");
        problems[1] = new ProblemSurvey(crash, null, 2);
        String editFile = this.W(R.string.survey_problem_edit_file);
        f_2.f(editFile, "getString(R.string.survey_problem_edit_file)");
        problems[2] = new ProblemSurvey(editFile, null, 2);
        String other = this.W(R.string.survey_problem_other);
        f_2.f(other, "getString(R.string.survey_problem_other)");
        problems[3] = new ProblemSurvey(other, null, 2);
        ArrayList problemList = a1_2.b(problems);
        l_2 onItemSelected = new ProblemSelectedHandler(this);
        ProblemAdapter adapter = new ProblemAdapter(onItemSelected);
        this.problemAdapter = adapter;
        // The list is replaced and then the adapter is notified before it is attached to the
        // recycler.
        adapter.problems.clear();
        adapter.problems.addAll(problemList);
        adapter.i();
        ((DialogSurveyBinding) this.getBinding()).recProblem.setAdapter(this.problemAdapter);
    }

    @Override
    public void initListener() {
        ((DialogSurveyBinding) this.getBinding()).btnClose.setOnClickListener(new ActionClickListener(this, 7));
        ((DialogSurveyBinding) this.getBinding()).btnSubmit.setOnClickListener(new DispatchClickListener(this, 7));
        ((DialogSurveyBinding) this.getBinding()).btnOk.setOnClickListener(new ClickHandler(this, 10));
    }

    /**
     * Shows exactly one of the three step layouts and hides the other two. An unknown step still
     * updates currentStep but changes no visibility.
     */
    public final void showStep(String step) {
        this.currentStep = step;
        // hash codes of "Regards", "Describe" and "Problem"
        switch (step.hashCode()) {
            // Each case also checks equals, because different strings can share a hash code.
            case -1544440076:
                if (step.equals("Regards")) {
                    LinearLayout problemLayout = ((DialogSurveyBinding) this.getBinding()).surveyProblem;
                    f_2.f(problemLayout, "binding.surveyProblem");
                    q7.a_2.h(problemLayout);
                    LinearLayout feedbackLayout = ((DialogSurveyBinding) this.getBinding()).surveyFeedback;
                    f_2.f(feedbackLayout, "binding.surveyFeedback");
                    q7.a_2.h(feedbackLayout);
                    LinearLayout messageLayout = ((DialogSurveyBinding) this.getBinding()).surveyMessage;
                    f_2.f(messageLayout, "binding.surveyMessage");
                    q7.a_2.A(messageLayout);
                }
                break;
            case 1082858219:
                if (step.equals("Describe")) {
                    LinearLayout problemLayout = ((DialogSurveyBinding) this.getBinding()).surveyProblem;
                    f_2.f(problemLayout, "binding.surveyProblem");
                    q7.a_2.h(problemLayout);
                    LinearLayout feedbackLayout = ((DialogSurveyBinding) this.getBinding()).surveyFeedback;
                    f_2.f(feedbackLayout, "binding.surveyFeedback");
                    q7.a_2.A(feedbackLayout);
                    LinearLayout messageLayout = ((DialogSurveyBinding) this.getBinding()).surveyMessage;
                    f_2.f(messageLayout, "binding.surveyMessage");
                    q7.a_2.h(messageLayout);
                }
                break;
            case 1355111039:
                if (step.equals("Problem")) {
                    LinearLayout problemLayout = ((DialogSurveyBinding) this.getBinding()).surveyProblem;
                    f_2.f(problemLayout, "binding.surveyProblem");
                    q7.a_2.A(problemLayout);
                    LinearLayout feedbackLayout = ((DialogSurveyBinding) this.getBinding()).surveyFeedback;
                    f_2.f(feedbackLayout, "binding.surveyFeedback");
                    q7.a_2.h(feedbackLayout);
                    LinearLayout messageLayout = ((DialogSurveyBinding) this.getBinding()).surveyMessage;
                    f_2.f(messageLayout, "binding.surveyMessage");
                    q7.a_2.h(messageLayout);
                }
        }

    }
}
