/*
 * Handles a tap on a trend in the trending list. It scrolls the list to the tapped position,
 * stores the trend in the bottom panel and calls BottomFragment.applyTrend. applyTrend updates the
 * panel and, when the host is a CameraActivity, the camera screen.
 */
package app.ui.controls;

import androidx.recyclerview.widget.RecyclerView;

import app.trend.TrendAdapter;
import model.ScanSettings;

public final class TrendClickListener implements TrendAdapter.TrendClickListener {
    public final RecyclerView recyclerView;
    public final BottomFragment fragment;

    public TrendClickListener(RecyclerView recyclerView, BottomFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onTrendClick(ScanSettings trend, int position) {
        this.recyclerView.scrollToPosition(position);
        BottomFragment fragment = this.fragment;
        // The trend is stored before applyTrend runs, because applyTrend reads it from the
        // fragment's trend field and takes no argument for it.
        fragment.trend = trend;
        BottomFragment.applyTrend(fragment);
    }
}
