/*
 * Static tip screen that inflates activity_tip and wraps its root in a RootBinding, with no
 * listeners of its own.
 */
package com.torvozo.studio.p30_time_warp.feature.tips;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.RootBinding;

import java.util.Objects;

import ui.player.BaseActivity;

import androidx.viewbinding.ViewBinding;

public final class TipActivity extends BaseActivity {

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_tip, null, false);
        // A null view fails here with the name rootView, before the ConstraintLayout cast.
        Objects.requireNonNull(view, "rootView");
        return new RootBinding((ConstraintLayout) view);
    }
}
