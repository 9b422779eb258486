/*
 * A RecyclerView adapter that shows ProblemSurvey entries as single text rows and reports a tapped
 * entry through the callback given at construction. Each row's tev_problem TextView is wrapped in
 * a LinearTextItemBinding held by the view holder. Binding sets the text to the problem's name and
 * installs a ProblemClickListener that calls the callback.
 */
package survey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearTextItemBinding;

import kotlin.Unit;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.ProblemSurvey;

public final class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder> {
    public ProblemAdapter(Function1<? super ProblemSurvey, Unit> onProblemSelected) {
        super();
        this.onProblemSelected = (Function1<ProblemSurvey, Unit>) onProblemSelected;
        this.problems = new ArrayList<>();
    }

    public final Function1<ProblemSurvey, Unit> onProblemSelected;
    /**
     * The list is filled from outside; changes are not shown until the caller invokes a notify
     * method.
     */
    public final ArrayList<ProblemSurvey> problems;

    @Override
    public int getItemCount() {
        return this.problems.size();
    }

    @Override
    public ProblemAdapter.ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        TextView problemText = (TextView) ViewBindings.findChildViewById(view, R.id.tev_problem);
        // A layout without tev_problem fails here, with the resource name in the message, rather
        // than later at bind time.
        if (problemText == null) {
            String resourceName = view.getResources().getResourceName(R.id.tev_problem);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            LinearTextItemBinding binding = new LinearTextItemBinding((LinearLayout) view, problemText);
            return new ProblemAdapter.ProblemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(ProblemAdapter.ProblemViewHolder holder, int position) {
        ProblemAdapter.ProblemViewHolder problemHolder = holder;
        Intrinsics.checkNotNullParameter(problemHolder, "holder");
        Object item = this.problems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "problems[position]");
        ProblemSurvey problem = (ProblemSurvey) item;
        problemHolder.binding.textView.setText(problem.name);
        // A new listener is made on each bind, so a recycled row always reports the problem it now
        // shows.
        problemHolder.binding.rootView.setOnClickListener(new ProblemClickListener(this, problem));
    }

    public static final class ProblemViewHolder extends RecyclerView.ViewHolder {
        public final LinearTextItemBinding binding;

        public ProblemViewHolder(LinearTextItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
