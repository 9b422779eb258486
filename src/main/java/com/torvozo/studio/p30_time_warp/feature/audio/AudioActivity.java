package com.torvozo.studio.p30_time_warp.feature.audio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;

import observers.AudioObserver;
import app.audio.ui.AudioTabFragment;
import app.binding.FragmentHostBinding;
import app.click.ActionClickListener;
import app.click.HiltBaseActivity;
import app.click.SecondaryClickListener;
import util.Extensions;

import delegates.LazyValue;

import tasks.AudioLoadAction;

import functions.Producer;

import runtime.Checks;
import runtime.ClassRefs;

import binding.LayoutBinding;

import async.Launcher;

/**
 * Audio picker screen that hosts the tab fragment and a bottom player fragment.
 */
public final class AudioActivity extends HiltBaseActivity {
    public static final int DEFAULT_VALUE;
    public final LazyValue viewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    public AudioActivity() {
        Producer factoryProducer = new Producer() {
            @Override
            public Object produce() {
                return AudioActivity.this.getDefaultViewModelProviderFactory();
            }
        };
        // The view model is created on first getValue, from this activity's store and its default
        // factory.
        this.viewModelLazy = new ViewModelLazy<>(ClassRefs.get(AudioViewModel.class), new Producer() {
            @Override
            public Object produce() {
                ViewModelStore viewModelStore = AudioActivity.this.getViewModelStore();
                Checks.requireResult(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }, factoryProducer);
    }

    public final AudioViewModel getViewModel() {
        return (AudioViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public LayoutBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_audio, null, false);
        // i tracks the view being looked up so the error below names the first missing one.
        int i = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) Extensions.findChildView(inflate, R.id.btn_back);
        if (frameLayout != null) {
            i = R.id.btn_search;
            FrameLayout frameLayout2 = (FrameLayout) Extensions.findChildView(inflate, R.id.btn_search);
            if (frameLayout2 != null) {
                i = R.id.fragment_container;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) Extensions.findChildView(inflate, R.id.fragment_container);
                if (fragmentContainerView != null) {
                    i = R.id.layout_bottom_player;
                    FragmentContainerView fragmentContainerView2 = (FragmentContainerView) Extensions.findChildView(inflate, R.id.layout_bottom_player);
                    if (fragmentContainerView2 != null) {
                        i = R.id.layout_title;
                        RelativeLayout relativeLayout = (RelativeLayout) Extensions.findChildView(inflate, R.id.layout_title);
                        if (relativeLayout != null) {
                            return new FragmentHostBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, fragmentContainerView, fragmentContainerView2, relativeLayout);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Inflation fails outright if any required view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData(Bundle bundle) {
        AudioViewModel model = getViewModel();
        // The audio load starts on every call, while the tab fragment is added only on a fresh
        // start, since after recreation the fragment manager restores it.
        Launcher.launch(Extensions.scopeOf(model), null, 0, new AudioLoadAction(model, null), 3, null);
        if (bundle == null) {
            Checks.showFragment(this, new AudioTabFragment(), ((FragmentHostBinding) getBinding()).firstFragment.getId(), false);
        }
    }

    @Override
    public void initListeners() {
        ((FragmentHostBinding) getBinding()).firstFrame.setOnClickListener(new ActionClickListener(this, 0));
        ((FragmentHostBinding) getBinding()).secondFrame.setOnClickListener(new SecondaryClickListener(this, 0));
    }

    @Override
    public void initObservers() {
        getViewModel().selectedAudio.observe(this, new AudioObserver(this, 5));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the usual back handling, a true ready flag is reset to false so observers see the
        // screen as no longer ready.
        if (Checks.areEqual(getViewModel().isReady.getValue(), Boolean.TRUE)) {
            getViewModel().isReady.setValue(Boolean.FALSE);
        }
    }
}
