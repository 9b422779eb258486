/*
 * Scroll listener for a grid. Each time scrolling goes idle, it stores in the fragment's
 * isVideosLoading value whether position 0 is the first fully visible item.
 */
package app.gallery2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ClipGridScrollListener extends RecyclerView.OnScrollListener {

    public final PhotoFragment fragment;

    public final GridLayoutManager layoutManager;

    public ClipGridScrollListener(PhotoFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Once scrolling stops, report whether the first item is fully visible
        if (newState == 0) {
            PhotoFragment photoFragment = this.fragment;

            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
            // which gives false. Scrolling back to the top gives 0, which gives true.
            photoFragment.getViewModel().isVideosLoading.setValue(this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        }
    }
}
