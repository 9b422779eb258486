/*
 * Subscription screen. onInitialize reads whether the screen was opened from a reminder, records
 * when it was opened, and sends users already marked premium straight to the purchase-success
 * screen. Otherwise it hands billingListener and the product id list to the BillingManager, starts
 * the connection, and fills the feature list, and onReady then observes the manager's product
 * details. Billing results come back through billingListener, which updates the premium flag in
 * SharedPrefs and either shows a dialog or moves on to the success screen. billingManager and
 * sharedPreferences must be assigned before onInitialize, because their getters throw when they
 * are null.
 */
package com.torvozo.studio.p30_time_warp.feature.vip;

import billing.BillingManager;
import billing.BaseBillingManager;
import billing.ProductIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

import app.binding.VipBinding;

import app.vip.VipPrivilegeAdapter;
import app.vip.BaseVipActivity;
import app.vip.CongratulationsDialog;
import app.vip.FailedInitDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.controls.ButtonClickListener;
import click.NavigationClickListener;
import click.ScreenClickListener;
import app.click.ActionClickListener;
import app.click.SecondaryClickListener;

import observers.VipObserver;

import prefs.SharedPrefs;

import androidx.viewbinding.ViewBinding;

public final class ActivityVip extends BaseVipActivity {

    /**
     * Set in onInitialize from the extra_remind intent extra; it chooses the close icon instead of
     * the back arrow.
     */
    public boolean fromReminder;

    public SharedPrefs sharedPreferences;
    /**
     * Read through getBillingManager, which throws when this is unset.
     */
    public BillingManager billingManager;
    /**
     * Created in onInitialize only for non-premium users; it stays null when the premium redirect
     * returns first.
     */
    public VipPrivilegeAdapter vipAdapter;

    /**
     * Callbacks may arrive after the screen has gone, so dialogs and navigation are guarded by
     * canUpdateUi().
     */
    public final BaseBillingManager.BillingListener billingListener = new BaseBillingManager.BillingListener() {
        // No dialog is shown and the premium flag is left untouched, so the user stays on this
        // screen.
        @Override
        public void onUserCanceled() {

        }

        @Override
        public void onProductNotFound() {

            if (canUpdateUi()) {
                // onProductNotFound and onError show the same FailedInitDialog, so the user sees
                // no difference between the two cases.
                FailedInitDialog dialogInit = new FailedInitDialog();
                dialogInit.show(getSupportFragmentManager(), FailedInitDialog.class.getSimpleName());
            }
        }

        @Override
        public void onPurchaseSuccess() {
            // The flag is saved before the UI check, so it persists even when the screen is gone
            // and no dialog can be shown.
            getSharedPref().setPremium(true);
            if (canUpdateUi()) {
                new CongratulationsDialog().show(
                        getSupportFragmentManager(), CongratulationsDialog.class.getSimpleName());
            }
        }

        @Override
        public void onPurchasesUpdated(List<String> purchases) {
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            // Starts false, so an empty list stores non-premium and clears any earlier flag.
            boolean isPremium = false;
            if (!purchases.isEmpty()) {
                for (final String purchase : purchases) {

                    // Only these two ids count as premium, and the loop stops at the first match.
                    // For example, ["other", "monthly_app_features", "x"] ends true after two
                    // checks, while ["other"] ends false.
                    isPremium = Intrinsics.areEqual(
                            purchase, "yearly_app_features") || Intrinsics.areEqual(
                            purchase, "monthly_app_features");

                    if (isPremium) {
                        break;
                    }
                }
            }
            // Written on every update, so this list both grants and revokes the stored premium
            // flag.
            getSharedPref().setPremium(isPremium);

            // Unlike onPurchaseSuccess, a premium result here replaces this screen with the
            // success screen instead of showing a dialog.
            if (canUpdateUi() && isPremium) {
                startActivity(ActivitySuccessfullyPurchase.createIntent(ActivityVip.this));
                finish();
            }
        }

        @Override
        public void onError() {
            if (canUpdateUi()) {
                new FailedInitDialog().show(
                        getSupportFragmentManager(), FailedInitDialog.class.getSimpleName());
            }
        }

        @Override
        public void onBillingServiceDisconnected() {

        }
    };

    /**
     * Intrinsics.throwUninitializedPropertyAccessException always throws, so callers never receive
     * null; an unset field fails with the name billingManager.
     */
    public final BillingManager getBillingManager() {
        final BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            return billingManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            return null;
        }
    }

    /**
     * The billing callbacks and onInitialize all go through this getter, so an unset
     * sharedPreferences fails at first use with an error naming sharedPref.
     */
    public final SharedPrefs getSharedPref() {
        final SharedPrefs sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            return null;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null Bundle is rejected with its parameter name before delegating; the same check
        // guards onRestoreInstanceState.
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        // id follows the lookup in progress, so the exception names the first missing view out of
        // ten; this layout's root is cast to LinearLayout.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_monthly;
            TextView btnMonthly = (TextView) ViewBindings.findChildViewById(view, R.id.btn_monthly);
            if (btnMonthly != null) {
                id = R.id.btn_restore;
                TextView btnRestore = (TextView) ViewBindings.findChildViewById(view, R.id.btn_restore);
                if (btnRestore != null) {
                    id = R.id.btn_tutorial;
                    FrameLayout btnTutorial = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_tutorial);
                    if (btnTutorial != null) {
                        id = R.id.btn_yearly;
                        LinearLayout btnYearly = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_yearly);
                        if (btnYearly != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (ivBack != null) {
                                id = R.id.layoutPurchaseSub;
                                LinearLayout layoutPurchaseSub =
                                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutPurchaseSub);
                                if (layoutPurchaseSub != null) {
                                    id = R.id.rv_vip_feature;
                                    RecyclerView rvVipFeature =
                                            (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_vip_feature);
                                    if (rvVipFeature != null) {
                                        id = R.id.tv_yearly;
                                        TextView tvYearly = (TextView) ViewBindings.findChildViewById(view, R.id.tv_yearly);
                                        if (tvYearly != null) {
                                            id = R.id.tv_yearly_free;
                                            TextView tvYearlyFree =
                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tv_yearly_free);
                                            if (tvYearlyFree != null) {
                                                return new VipBinding((LinearLayout) view, btnBack, btnMonthly,
                                                        btnRestore, btnTutorial, btnYearly, ivBack, layoutPurchaseSub,
                                                        rvVipFeature, tvYearly, tvYearlyFree);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSetup() {
        ((VipBinding) getBinding()).btnRestore.setOnClickListener(new ButtonClickListener(this, 9));
        ((VipBinding) getBinding()).btnBack.setOnClickListener(new NavigationClickListener(this, 7));
        ((VipBinding) getBinding()).btnTutorial.setOnClickListener(new ActionClickListener(this, 11));
        ((VipBinding) getBinding()).btnYearly.setOnClickListener(new SecondaryClickListener(this, 11));
        ((VipBinding) getBinding()).btnMonthly.setOnClickListener(new ScreenClickListener(this, 10));
    }

    @Override
    public void onInitialize(final Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A null intent and a missing extra both give false.
        fromReminder = intent != null
                && intent.getBooleanExtra("extra_remind", false);

        // The timestamp is written asynchronously through apply() on every visit, premium or not,
        // before the redirect check.
        getSharedPref().preferences.edit()
                .putLong("key_time_access_vip_screen", System.currentTimeMillis()).apply();

        // Premium users skip billing setup entirely; the return matters because finish() does not
        // stop this method, and without it the connection and adapter would still be set up.
        if (getSharedPref().isPremium()) {
            Intent intent1 = new Intent(this, ActivitySuccessfullyPurchase.class);
            startActivity(intent1);
            finish();
            return;
        }

        BillingManager billing = getBillingManager();
        Intrinsics.checkNotNullParameter(billingListener, "billingListener");
        // The listener is attached before startConnection, so callbacks caused by the connection
        // reach this activity.
        billing.listener = billingListener;
        List<String> keys = ProductIds.productIds;
        Intrinsics.checkNotNullParameter(keys, "keys");
        // Clearing first replaces rather than appends, so calling onInitialize again does not
        // duplicate product ids.
        billing.productIds.clear();
        billing.productIds.addAll(keys);
        billing.startConnection(this);
        vipAdapter = new VipPrivilegeAdapter();
        ((VipBinding) getBinding()).rvVipFeature.setAdapter(vipAdapter);
        ((VipBinding) getBinding()).ivBack.setImageResource(
                fromReminder ? R.drawable.ic_x : R.drawable.ic_back
        );
    }

    @Override
    public void onReady() {
        // Observing with this activity as owner ties the subscription to its lifecycle;
        // VipObserver receives product details once the connection started in onInitialize
        // provides them.
        getBillingManager().productDetailsLiveData.observe(this, new VipObserver(this, 4));
    }
}
