/*
 * A FrameLayout whose measuring is passed straight to FrameLayout, so it sizes itself and its
 * children exactly as a plain frame would.
 */
package com.torvozo.studio.p30_time_warp.feature.gpuvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PortraitFrameLayout extends FrameLayout {

    public PortraitFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }
}
