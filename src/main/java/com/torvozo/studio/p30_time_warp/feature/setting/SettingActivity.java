/*
 * Settings screen: binds eight views from activity_setting, attaches a click listener to six of
 * them, and in onInitialize hides or shows the description block according to the premium flag in
 * SharedPrefs. onSetup and onInitialize both cast getBinding() back to the SettingBinding that
 * createBinding returns. sharedPreferences has to be assigned before onInitialize runs.
 */
package com.torvozo.studio.p30_time_warp.feature.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

import app.binding.SettingBinding;

import app.dialog.HiltSettingActivity;

import app.listeners.ShareClickListener;

import app.audio.ui.ClickDispatcher;

import app.ui.controls.ActionClickListener;
import click.DispatchingClickListener;

import prefs.SharedPrefs;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingActivity extends HiltSettingActivity {

    /**
     * The only state the premium check reads; nothing in this class assigns it.
     */
    public SharedPrefs sharedPreferences;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // id is advanced just before each lookup, and lookups stop at the first null in the order
        // back, buy, disclaimer, feedback, privacy, rate, description, title, so the exception at
        // the end reports the first missing view.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_buy;
            RelativeLayout btnBuy = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_buy);
            if (btnBuy != null) {
                id = R.id.btn_disclaimer;
                LinearLayout btnDisclaimer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_disclaimer);
                if (btnDisclaimer != null) {
                    id = R.id.btn_feedback;
                    LinearLayout btnFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_feedback);
                    if (btnFeedback != null) {
                        id = R.id.btn_privacy;
                        LinearLayout btnPrivacy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_privacy);
                        if (btnPrivacy != null) {
                            id = R.id.btn_rate;
                            LinearLayout btnRate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_rate);
                            if (btnRate != null) {
                                id = R.id.layout_description;
                                LinearLayout layoutDescription =
                                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_description);
                                if (layoutDescription != null) {
                                    id = R.id.layout_title;
                                    LinearLayout layoutTitle =
                                            (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                                    if (layoutTitle != null) {
                                        // The root is cast to ConstraintLayout, so
                                        // activity_setting's root must be that type or this cast
                                        // fails.
                                        return new SettingBinding((ConstraintLayout) view, btnBack, btnBuy,
                                                btnDisclaimer, btnFeedback, btnPrivacy, btnRate, layoutDescription,
                                                layoutTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; id still holds that view's resource id, which
        // getResourceName turns into its full name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each listener receives this activity and an int, and what it does is decided inside its
     * class; several classes share the simple name ActionClickListener, so the fully qualified
     * names select different types.
     */
    @Override
    public void onSetup() {
        ((SettingBinding) getBinding()).btnBack.setOnClickListener(new ActionClickListener(this, 8));
        ((SettingBinding) getBinding()).btnDisclaimer.setOnClickListener(new DispatchingClickListener(this, 3));
        ((SettingBinding) getBinding()).btnRate.setOnClickListener(new ShareClickListener(this, 5));
        ((SettingBinding) getBinding()).btnFeedback.setOnClickListener(new app.listeners.ActionClickListener(this, 6));
        ((SettingBinding) getBinding()).btnPrivacy.setOnClickListener(new ClickDispatcher(this, 5));
        ((SettingBinding) getBinding()).btnBuy.setOnClickListener(new app.audio.ui.ActionClickListener(this, 4));
    }

    @Override
    public void onInitialize(final Bundle savedInstanceState) {
        // sharedPreferences must be injected before onInitialize runs; otherwise this throws with
        // the name "sharedPref".
        SharedPrefs sharedPref = sharedPreferences;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }

        // Premium users get the description hidden with GONE, which also frees its space in the
        // layout; everyone else sees it. Both branches set visibility explicitly, so the result
        // does not depend on the layout's default.
        if (sharedPref.isPremium()) {
            LinearLayout layoutDescription = ((SettingBinding) getBinding()).layoutDescription;
            layoutDescription.setVisibility(View.GONE);
        } else {
            LinearLayout layoutDescription = ((SettingBinding) getBinding()).layoutDescription;
            layoutDescription.setVisibility(View.VISIBLE);
        }
    }
}
