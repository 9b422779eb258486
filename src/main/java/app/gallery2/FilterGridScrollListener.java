/*
 * Scroll listener for a grid. Whenever scrolling goes idle, it writes to the fragment's
 * isVideosLoading value whether position 0 is the first fully visible item.
 */
package app.gallery2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterGridScrollListener extends RecyclerView.OnScrollListener {

    public final VideoFragment fragment;

    public final GridLayoutManager layoutManager;

    public FilterGridScrollListener(VideoFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Once scrolling stops, report whether the first item is fully visible
        if (newState == 0) {
            VideoFragment videoFragment = this.fragment;

            // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible, so
            // the value becomes false. At the very top it gives 0, so the value becomes true.
            videoFragment.getViewModel().isVideosLoading.setValue(this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        }
    }
}
