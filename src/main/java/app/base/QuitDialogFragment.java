/*
 * Exit-confirmation dialog that binds the quit layout, moves the native ad view held by the host's
 * NativeAdExitHelper into its ad slot, and wires the no and yes buttons. createBinding checks
 * every required child before building the binding, onInitialize moves the ad only when hosted by
 * MainActivity, and BaseFragment injects the fragment on attach.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ads.NativeAdExitHelper;

import click.QuitClickHandler;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import databinding.QuitBinding;

import app.ui.controls.NavigationClickListener;

public final class QuitDialogFragment extends BaseFragment<QuitBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public QuitBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_quit, null, false);

        // id tracks the view being looked up, so the exception names the first missing one; the
        // checks run in order: no, yes, ads, title, then banner.
        int id = R.id.btn_no;
        FrameLayout btnNo = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_no);
        if (btnNo != null) {
            id = R.id.btn_yes;
            FrameLayout btnYes = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_yes);
            if (btnYes != null) {
                id = R.id.layout_ads;
                FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_ads);
                if (layoutAds != null) {
                    id = R.id.layout_title;
                    FrameLayout layoutTitle = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                    if (layoutTitle != null) {
                        id = R.id.viewBanner;
                        AppCompatImageView viewBanner = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.viewBanner);
                        if (viewBanner != null) {
                            // The layout root must be a ConstraintLayout for this cast.
                            return new QuitBinding((ConstraintLayout) view, btnNo, btnYes, layoutAds, layoutTitle, viewBanner);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        // With any other host, or when the helper holds no ad view, layoutAds stays empty.
        if (activity instanceof MainActivity) {
            NativeAdExitHelper nativeAdExitHelper = ((MainActivity) activity).nativeAdExitHelper;
            FrameLayout adView = nativeAdExitHelper.nativeAdView;
            if (adView != null) {
                // Detach the shared ad view from its previous container before reusing it
                ViewParent parent = adView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    // This clears every child of the old parent, not just the ad view. addView
                    // below would throw IllegalStateException if the ad still had a parent.
                    group.removeAllViews();
                }
                ((QuitBinding) getBinding()).layoutAds.addView(adView);
            }
        }
    }

    @Override
    public void onSetup() {
        ((QuitBinding) getBinding()).btnNo.setOnClickListener(new QuitClickHandler(this, 6));
        ((QuitBinding) getBinding()).btnYes.setOnClickListener(new NavigationClickListener(this, 6));
    }

}
