/*
 * Confirmation screen after a purchase. createIntent builds the launch intent, createBinding
 * requires a btn_back child and wraps it with the ConstraintLayout root in a FrameHolderBinding,
 * and onSetup attaches a click listener to that binding's frame field.
 */
package com.torvozo.studio.p30_time_warp.feature.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

import app.binding.FrameHolderBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.controls.ActionClickListener4;

import ui.player.BaseActivity;

import androidx.viewbinding.ViewBinding;

public final class ActivitySuccessfullyPurchase extends BaseActivity {

    public static final Intent createIntent(Context context) {
        // A null context is rejected with the parameter name before the Intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, ActivitySuccessfullyPurchase.class);
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_successfully_purchase, null, false);
        // This is the only required view; if it is missing, the method throws with its resource
        // name instead of returning a partial binding.
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_back);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FrameHolderBinding((ConstraintLayout) view, btnBack);
    }

    @Override
    public void onSetup() {
        ((FrameHolderBinding) getBinding()).frame.setOnClickListener(new ActionClickListener4(this, 10));
    }
}
