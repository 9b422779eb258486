/*
 * A click listener for one adapter row that passes its stored ProblemSurvey to the adapter's
 * onProblemSelected callback. Both fields are checked non-null only at click time, so a null one
 * throws then rather than at construction.
 */
package survey;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.ProblemSurvey;

public final class ProblemClickListener implements View.OnClickListener {
    public final ProblemAdapter adapter;
    public final ProblemSurvey problem;

    public ProblemClickListener(ProblemAdapter adapter, ProblemSurvey problem) {
        this.adapter = adapter;
        this.problem = problem;
    }

    @Override
    public final void onClick(View it) {
        ProblemAdapter adapter = this.adapter;
        ProblemSurvey problem = this.problem;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(problem, "$problem");
        adapter.onProblemSelected.invoke(problem);
    }
}
