package survey;

import cf.h_2;

import lf.l_2;

import mf.f_2;
import mf.g_2;

import app.media.model.ProblemSurvey;

/**
 * Stores the chosen problem's name and moves the survey to the "Describe" step.
 */
public final class ProblemSelectedHandler extends g_2 implements l_2 {
    public final SurveyDialogFragment fragment;

    @Override
    public Object a(Object item) {
        ProblemSurvey it = (ProblemSurvey) item;
        f_2.g(it, "it");
        SurveyDialogFragment fragment = this.fragment;
        fragment.selectedProblem = it.name;
        fragment.showStep("Describe");
        return h_2.a;
    }

    public ProblemSelectedHandler(SurveyDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
