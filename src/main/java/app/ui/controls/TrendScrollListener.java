/*
 * Applies the trend that the trending list snaps to. On every scroll-state change it asks the snap
 * helper for the snapped view and maps that view to an adapter position. Only when the position
 * differs from the last one seen does it store that adapter trend in the bottom panel and call
 * applyTrend. A missing snap view does nothing.
 */
package app.ui.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.trend.TrendAdapter;
import model.ScanSettings;

public final class TrendScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;
    public final TrendAdapter adapter;
    public final BottomFragment fragment;
    /**
     * Starts at 0, so snapping to position 0 before any other position counts as no change and
     * applies nothing.
     */
    public int lastPosition;
    public final SnapHelper snapHelper;

    public TrendScrollListener(SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager, BottomFragment fragment, TrendAdapter adapter) {
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        View snapView = this.snapHelper.findSnapView(this.layoutManager);
        if (snapView == null) {
            return;
        }
        try {
            int position = this.layoutManager.getPosition(snapView);
            if (position != this.lastPosition) {
                // The position is recorded before the lookup, so a failed lookup still counts this
                // position as seen and is not retried until the snap moves elsewhere.
                this.lastPosition = position;
                BottomFragment bottomFragment = this.fragment;
                ScanSettings trend;
                try {
                    trend = (ScanSettings) this.adapter.trends.get(position);
                } catch (Exception e) {
                    // Any lookup failure, such as a position outside the list, becomes a generic
                    // exception that the outer catch only prints; the panel keeps its current
                    // trend.
                    throw new Exception("Trend not found");
                }
                bottomFragment.trend = trend;
                BottomFragment.applyTrend(this.fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
