package survey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearTextItemBinding;

import cf.h_2;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.util2.a1_2;

import java.util.ArrayList;

import lf.l_2;

import mf.f_2;

import app.media.model.ProblemSurvey;

/**
 * Shows survey problems as a list of text rows. A tap on a row passes that problem to the
 * callback.
 */
public final class ProblemAdapter extends RecyclerView.e_2 {
    public ProblemAdapter(l_2<? super ProblemSurvey, h_2> onProblemSelected) {
        super();
        this.onProblemSelected = (l_2<ProblemSurvey, h_2>) onProblemSelected;
        // The list starts empty. Callers fill it and must notify the adapter themselves.
        this.problems = new ArrayList<>();
    }

    public final l_2<ProblemSurvey, h_2> onProblemSelected;
    public final ArrayList<ProblemSurvey> problems;

    @Override
    public int d() {
        return this.problems.size();
    }

    @Override
    public RecyclerView.b0_2 m(ViewGroup parent, int viewType) {
        f_2.g(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        // The layout must contain a tev_problem view. If it is missing, a NullPointerException
        // naming the resource is thrown.
        TextView problemText = (TextView) a1_2.d(view, R.id.tev_problem);
        if (problemText == null) {
            String resourceName = view.getResources().getResourceName(R.id.tev_problem);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            LinearTextItemBinding binding = new LinearTextItemBinding((LinearLayout) view, problemText);
            return new ProblemAdapter.ProblemViewHolder(binding);
        }
    }

    @Override
    public void l(RecyclerView.b0_2 holder, int position) {
        ProblemAdapter.ProblemViewHolder problemHolder = (ProblemAdapter.ProblemViewHolder) holder;
        f_2.g(problemHolder, "holder");
        Object item = this.problems.get(position);
        f_2.f(item, "problems[position]");
        ProblemSurvey problem = (ProblemSurvey) item;
        problemHolder.binding.textView.setText(problem.name);
        // A new click listener is set on each bind, so a recycled row reports the problem
        // currently bound to it, not an earlier one.
        problemHolder.binding.root.setOnClickListener(new ProblemClickListener(this, problem));
    }

    public static final class ProblemViewHolder extends RecyclerView.b0_2 {
        public final LinearTextItemBinding binding;

        public ProblemViewHolder(LinearTextItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
