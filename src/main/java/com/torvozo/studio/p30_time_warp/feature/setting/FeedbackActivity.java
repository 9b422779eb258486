/*
 * Feedback screen: createBinding looks up each required child of the inflated layout and fails
 * fast if one is missing, onSetup wires the back and submit controls to click listeners, and
 * onResume shows a thanks dialog whenever showFeedbackDialog is set. onSetup casts getBinding() to
 * FeedbackBinding, which matches the type createBinding returns.
 */
package com.torvozo.studio.p30_time_warp.feature.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

import app.binding.FeedbackBinding;

import app.dialog.ThanksDialog;

import ui.player.BaseActivity;

import androidx.viewbinding.ViewBinding;

import click.IndexedClickListener;
import click.ScreenClickListener;

public final class FeedbackActivity extends BaseActivity {

    /**
     * Read only in onResume and never assigned in this class, so while it stays false no dialog
     * appears.
     */
    public boolean showFeedbackDialog;

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and without attaching; the root is later cast to
        // ConstraintLayout, so the layout's root must be that type.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // id tracks the view being looked up, so a failed lookup leaves it pointing at that view;
        // for example, a missing edt_input leaves id at R.id.edt_input for the message below.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
            if (btnSubmit != null) {
                id = R.id.edt_input;
                EditText edtInput = (EditText) ViewBindings.findChildViewById(view, R.id.edt_input);
                if (edtInput != null) {
                    id = R.id.layout_title;
                    LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                    if (layoutTitle != null) {
                        return new FeedbackBinding((ConstraintLayout) view, btnBack, btnSubmit, edtInput, layoutTitle);
                    }
                }
            }
        }
        // Reached only after one lookup returned null, so the activity never runs with a partial
        // binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSetup() {
        ((FeedbackBinding) getBinding()).btnBack.setOnClickListener(new ScreenClickListener(this, 9));
        ((FeedbackBinding) getBinding()).btnSubmit.setOnClickListener(new IndexedClickListener(this, 7));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showFeedbackDialog) {
            // The class simple name serves as the fragment tag, and because the check runs on
            // every resume, the dialog is shown again each time the screen returns while the flag
            // is true.
            new ThanksDialog().show(
                    getSupportFragmentManager(),
                    ThanksDialog.class.getSimpleName());
        }
    }
}
