/*
 * A LinearLayoutManager that scales, and optionally fades, each child by its distance from the
 * horizontal centre. The effect is applied again after every layout pass and every horizontal
 * scroll, so the item nearest the middle stays largest.
 */
package com.torvozo.studio.p30_time_warp.feature.trend;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Maximum shrink: a child at or beyond the focus distance ends at scale 1 - 0.66 = 0.34.
     */
    public float scaleDelta;
    /**
     * Fraction of half the width over which the scale falls off; with a width of 1000, scaleDist
     * is 500 * 0.9 = 450 px.
     */
    public float focusRatio;
    public boolean alphaEnabled;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        scaleDelta = 0.66f;
        focusRatio = 0.9f;
        alphaEnabled = true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        applyScaleToChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    // Shrinks (and optionally fades) each child by its distance from the center.
    public final void applyScaleToChildren() {
        float viewCenter = getWidth() / 2f;
        float scaleDist = viewCenter * focusRatio;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(scaleDist, Math.abs(viewCenter - childCenter));
            // Linear falloff: a distance of 225 out of 450 gives 1 - 0.66 * 0.5 = 0.67. Because
            // distance is clamped to scaleDist, scale never drops below 1 - scaleDelta.
            float scale = 1 + (-scaleDelta * distance / scaleDist);
            child.setScaleX(scale);
            child.setScaleY(scale);

            if (alphaEnabled) {
                // Alpha reuses the scale value, so with the defaults the centre item is fully
                // opaque and edge items sit at 0.34.
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only handled for the horizontal orientation.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            applyScaleToChildren();
            return scrolled;
        }
        // Returning 0 reports no movement, so in vertical orientation this method scrolls nothing.
        return 0;
    }
}
