/*
 * Shows the terms screen: a message containing two clickable titles, and a continue button.
 * onInitialize fills the message from a format string holding the terms and policy titles. It then
 * finds each title in the displayed text and wraps it in a LinkSpan built from the title and a
 * handler that opens a web page through an ACTION_VIEW intent. Finally it installs
 * LinkMovementMethod so taps reach those spans.
 */
package com.torvozo.studio.p30_time_warp.feature.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

import app.ui.controls.ActionClickListener;

import app.binding.DualTextBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import prefs.SharedPrefs;

import app.lifecycle.LinkSpan;

import termbase.BaseTermActivity;


public final class TermActivity extends BaseTermActivity<DualTextBinding> {
    public static final int INITIAL_VALUE = 0;
    public SharedPrefs sharedPref;

    @Override
    public DualTextBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_term, null, false);
        // id always holds the view being looked up, so the exception below names whichever view is
        // missing.
        int id = R.id.btn_continue;
        TextView btnContinue = (TextView) ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (btnContinue != null) {
            id = R.id.tv_term;
            TextView tvTerm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_term);
            if (tvTerm != null) {
                return new DualTextBinding((ConstraintLayout) view, btnContinue, tvTerm);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(Bundle bundle) {
        String termOfUse = getString(R.string.term_of_use);
        Intrinsics.checkNotNullExpressionValue(termOfUse, "getString(R.string.term_of_use)");
        String settingPolicy = getString(R.string.setting_policy);
        Intrinsics.checkNotNullExpressionValue(settingPolicy, "getString(R.string.setting_policy)");
        ((DualTextBinding) getBinding()).secondText.setText(getString(R.string.msg_term, termOfUse, settingPolicy));

        Pair<String, View.OnClickListener> clickableLink = new Pair<>(termOfUse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_VIEW for this URI.
                Uri uri = Uri.parse("https://app-legal.example/policy.html");
                Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent2);
            }
        });

        Pair<String, View.OnClickListener> clickableLink1 = new Pair<>(settingPolicy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Uri uri = Uri.parse("https://app-legal.example/policy.html");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
        });


        TextView tvTerm = ((DualTextBinding) getBinding()).secondText;
        Intrinsics.checkNotNullExpressionValue(tvTerm, "binding.tvTerm");

        Pair[] clickableLinks = {clickableLink, clickableLink1};

        // Copies the current text into a SpannableString so spans can be attached without changing
        // the characters.
        SpannableString ssb = new SpannableString(tvTerm.getText());

        // Each link is searched after the previous match and made clickable
        int end = -1;
        for (Pair clickableLink2 : clickableLinks) {
            LinkSpan clickableSpan = new LinkSpan(clickableLink2);
            // The search is case-sensitive and starts one past the previous match, so if the terms
            // title is found at 20 the policy search starts at 21. A miss sets end to -1, so the
            // next title is searched from 0 again.
            end = StringsKt.indexOf(tvTerm.getText().toString(), (String) clickableLink2.getFirst(), end + 1, false);
            if (end == -1) continue;
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers from end up to end plus
            // the title length, so text typed at either edge is not included.
            ssb.setSpan(clickableSpan, end, ((String) clickableLink2.getFirst()).length() + end, 33);
        }

        // Without this movement method, touches on the TextView would not reach the clickable
        // spans.
        tvTerm.setMovementMethod(LinkMovementMethod.getInstance());

        // SPANNABLE keeps the attached spans when the text is set.
        tvTerm.setText(ssb, TextView.BufferType.SPANNABLE);

        ((DualTextBinding) getBinding()).firstText.setOnClickListener(new ActionClickListener(this, 7));
    }
}
