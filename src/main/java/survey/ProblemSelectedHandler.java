/*
 * The callback given to the problem list. It records the chosen problem's name in the survey
 * fragment and moves the dialog to its "Describe" step. The item must be non-null, and the result
 * is always Unit.
 */
package survey;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.ProblemSurvey;

public final class ProblemSelectedHandler extends Lambda<Unit> implements Function1<ProblemSurvey, Unit> {
    public final SurveyDialogFragment fragment;

    @Override
    public Unit invoke(ProblemSurvey item) {
        ProblemSurvey it = item;
        Intrinsics.checkNotNullParameter(it, "it");
        SurveyDialogFragment fragment = this.fragment;
        fragment.selectedProblem = it.name;
        fragment.showStep("Describe");
        return Unit.INSTANCE;
    }

    public ProblemSelectedHandler(SurveyDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
