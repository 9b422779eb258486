/*
 * Runs the gallery screen. It builds the view binding by hand, gets a GalleryViewModel scoped to
 * this activity, and starts loading local media in that view model's coroutine scope. On a fresh
 * start it puts a StudioTabFragment in the tab container, and it shows the VIP banner only to
 * non-VIP users while videos are loading. onSetup attaches the back and try click handlers,
 * onReady observes the view model's selected image, selected video and loading flag, and a removed
 * file makes the view model reload.
 */
package com.torvozo.studio.p30_time_warp.feature.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel;

import app.ui.controls.ActionClickListener4;

import databinding.ActivityGalleryBinding;

import app.core.ResultHandler;
import app.detail.ImageDetailFragment;
import callbacks.UiCallback;

import app.confirmdelete.GalleryHiltActivity;
import app.gallery.loader.LoadLocalDataCoroutineKt;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.listeners.SecondaryClickDispatcher;

import playback.SelectedVideoObserver;

import prefs.SharedPrefs;

import app.gallery2.StudioTabFragment;

public final class GalleryActivity extends GalleryHiltActivity<ActivityGalleryBinding> implements ImageDetailFragment.DetailListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * The view model is created on the first getValue, from this activity's ViewModelStore and
     * default factory, so it outlives configuration changes together with that store.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> {
        ViewModelStore viewModelStore = getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }, () -> getDefaultViewModelProviderFactory());

    public SharedPrefs sharedPref;

    @Override
    public ActivityGalleryBinding createBinding() {
        // Inflated with no parent, and the root is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_gallery, null, false);
        // id always holds the view being looked up, so a failed lookup reports that view below;
        // for example, if layout_photo is missing, id is R.id.layout_photo when the exception is
        // thrown.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_try;
            TextView btnTry = (TextView) ViewBindings.findChildViewById(view, R.id.btn_try);
            if (btnTry != null) {
                id = R.id.fragment_tab;
                FragmentContainerView fragmentTab = (FragmentContainerView) ViewBindings.findChildViewById(view,
                        R.id.fragment_tab);
                if (fragmentTab != null) {
                    id = R.id.img_vip;
                    ImageView imgVip = (ImageView) ViewBindings.findChildViewById(view, R.id.img_vip);
                    if (imgVip != null) {
                        id = R.id.layout_detail;
                        FragmentContainerView layoutDetail = (FragmentContainerView) ViewBindings.findChildViewById(view,
                                R.id.layout_detail);
                        if (layoutDetail != null) {
                            id = R.id.layout_photo;
                            ConstraintLayout layoutPhoto = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.layout_photo);
                            if (layoutPhoto != null) {
                                id = R.id.layout_title;
                                RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(view,
                                        R.id.layout_title);
                                if (layoutTitle != null) {
                                    id = R.id.layout_vip;
                                    RelativeLayout layoutVip = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            R.id.layout_vip);
                                    if (layoutVip != null) {
                                        return new ActivityGalleryBinding((ConstraintLayout) view, btnBack, btnTry,
                                                fragmentTab, imgVip, layoutDetail, layoutPhoto, layoutTitle, layoutVip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null, and the exception names the
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, GalleryActivity.class);
    }

    public final GalleryViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance.
        return (GalleryViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onInitialize(Bundle bundle) {
        GalleryViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when the activity is recreated; launch does not wait for the load to finish before the
        // banner check below.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadLocalDataCoroutineKt.loadLocalData(model, continuation));
        // A null bundle means a fresh start; after recreation the fragment manager restores the
        // existing tab fragment, so skipping the replace avoids adding a second one.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(((ActivityGalleryBinding) getBinding()).fragmentTab.getId(), new StudioTabFragment()).commit();
        }

        SharedPrefs sharedPrefs = this.sharedPref;
        // sharedPref is a public field that must be set before this runs; if it is not, this
        // throws an UninitializedPropertyAccessException naming sharedPref.
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // The VIP banner is only offered while the user is not VIP
        if (!sharedPrefs.isVip()) {
            // Comparing against TRUE means a null loading flag counts as not loading, so the
            // banner stays hidden.
            if (Intrinsics.areEqual(getViewModel().isVideosLoading.getValue(), Boolean.TRUE)) {
                RelativeLayout layoutVip = ((ActivityGalleryBinding) getBinding()).layoutVip;
                Intrinsics.checkNotNullExpressionValue(layoutVip, "binding.layoutVip");
                layoutVip.setVisibility(View.VISIBLE);
            } else {
                View layoutVip2 = ((ActivityGalleryBinding) getBinding()).layoutVip;
                Intrinsics.checkNotNullExpressionValue(layoutVip2, "binding.layoutVip");
                // 8 is View.GONE, so the banner is hidden and takes no layout space.
                layoutVip2.setVisibility(8);
            }
        } else {
            View layoutVip3 = ((ActivityGalleryBinding) getBinding()).layoutVip;
            Intrinsics.checkNotNullExpressionValue(layoutVip3, "binding.layoutVip");
            layoutVip3.setVisibility(8);
        }
    }

    @Override
    public void onSetup() {
        ((ActivityGalleryBinding) getBinding()).btnBack.setOnClickListener(new SecondaryClickDispatcher(this, 7));
        ((ActivityGalleryBinding) getBinding()).btnTry.setOnClickListener(new ActionClickListener4(this, 7));
    }

    @Override
    public void onReady() {
        // These LiveData observers follow this activity's lifecycle: they get updates only while
        // it is started and are removed when it is destroyed.
        getViewModel().selectedImage.observe(this, new UiCallback(this, 7));
        getViewModel().selectedVideo.observe(this, new SelectedVideoObserver(this, 4));
        getViewModel().isVideosLoading.observe(this, new ResultHandler(this, 9));
    }

    @Override
    public void onFileRemoved() {
        // This is the detail fragment listener's callback, and reloading lets the gallery data
        // reflect the removed file.
        getViewModel().reload();
    }
}
