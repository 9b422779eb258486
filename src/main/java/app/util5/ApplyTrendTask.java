/*
 * Runs deferred setup for a target picked by kind, and does nothing for any other kind. With kind
 * 1 it sets up the bottom panel's trend list as a horizontal list with an adapter, a snap helper
 * and a scroll listener, then positions it on the fragment's current trend and applies that trend.
 */
package app.util5;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentLayoutBottomBinding;
import app.trend.TrendAdapter;
import app.ui.controls.BottomFragment;
import app.ui.controls.TrendClickListener;
import app.ui.controls.TrendScrollListener;

/**
 * Deferred task; the kind picks the target. Case 1 fills the bottom panel's trend list (snapping,
 * click and scroll both apply a trend), scrolls to the current trend and applies it.
 */
public final class ApplyTrendTask implements Runnable {
    public final Object target;
    public final int kind;

    public ApplyTrendTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                BottomFragment fragment = (BottomFragment) target;
                RecyclerView list = ((FragmentLayoutBottomBinding) fragment.getBinding()).rvTrending;
                LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false);
                TrendAdapter adapter = new TrendAdapter(1, new TrendClickListener(list, fragment));
                LinearSnapHelper snapHelper = new LinearSnapHelper();
                list.setLayoutManager(layoutManager);
                list.setAdapter(adapter);
                // The snap helper is attached only after the layout manager and adapter are set.
                // The same helper instance is also handed to the scroll listener below.
                snapHelper.attachToRecyclerView(list);
                list.addOnScrollListener(new TrendScrollListener(snapHelper, layoutManager, fragment, adapter));
                // indexOf gives -1 when the current trend is not in the adapter's list, and
                // Math.max turns -1 into 0. So scrollToPosition never gets a negative index.
                int position = adapter.trends.indexOf(fragment.trend);
                list.scrollToPosition(Math.max(position, 0));
                // The trend is applied last, once the list has its adapter and scroll position.
                BottomFragment.applyTrend(fragment);
                return;
            }
        }
    }
}
