/*
 * Hosts an audio-picking screen: a back button, a search button, a container that receives an
 * AudioTabFragment, and a bottom player container. On initialization the ViewModel starts loading
 * audio in its own coroutine scope. Once the screen is ready, changes to selectedAudio are handed
 * to an AudioObserver. A song returned from the search screen is passed straight on as this
 * activity's result, and pressing back clears the ViewModel's isReady flag if it was set.
 */
package com.torvozo.studio.p30_time_warp.feature.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;

import observers.AudioObserver;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.audio.ui.AudioTabFragment;
import app.binding.FragmentHostBinding;
import app.click.ActionClickListener;
import app.click.HiltBaseActivity;
import app.click.SecondaryClickListener;
import kotlin.Lazy;

import tasks.AudioLoadAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AudioActivity extends HiltBaseActivity<FragmentHostBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * ViewModelLazy creates the AudioViewModel on first getValue, from this activity's
     * ViewModelStore and its default factory, so the same instance survives configuration changes.
     */
    public final Lazy viewModelLazy;
    /**
     * The search (SecondaryClickListener) is started for a result: a song its Use returns goes on
     * to the editor as this screen's own result.
     */
    public final ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any other result code, such as a cancelled search, leaves this screen open with no
        // result set.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK, result.getData());
            finish();
        }
    });

    static {
        DEFAULT_VALUE = 0;
    }

    public AudioActivity() {
        Function0 factoryProducer = new Function0() {
            @Override
            public Object invoke() {
                return AudioActivity.this.getDefaultViewModelProviderFactory();
            }
        };
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AudioViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                ViewModelStore viewModelStore = AudioActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }, factoryProducer);
    }

    public final AudioViewModel getViewModel() {
        return (AudioViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public FragmentHostBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_audio, null, false);
        // i always holds the ID being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_back);
        if (frameLayout != null) {
            i = R.id.btn_search;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_search);
            if (frameLayout2 != null) {
                i = R.id.fragment_container;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
                if (fragmentContainerView != null) {
                    i = R.id.layout_bottom_player;
                    FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.layout_bottom_player);
                    if (fragmentContainerView2 != null) {
                        i = R.id.layout_title;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_title);
                        if (relativeLayout != null) {
                            return new FragmentHostBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, fragmentContainerView, fragmentContainerView2, relativeLayout);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(Bundle bundle) {
        AudioViewModel model = getViewModel();
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared, not
        // when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioLoadAction(model, null));
        // A null bundle means first creation. On restore, the fragment manager brings back the
        // existing fragment, and replacing it again would discard its state.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(((FragmentHostBinding) getBinding()).firstFragment.getId(), new AudioTabFragment()).commit();
        }
    }

    @Override
    public void onSetup() {
        ((FragmentHostBinding) getBinding()).firstFrame.setOnClickListener(new ActionClickListener(this, 0));
        ((FragmentHostBinding) getBinding()).secondFrame.setOnClickListener(new SecondaryClickListener(this, 0));
    }

    @Override
    public void onReady() {
        // The observer is tied to this activity's lifecycle, so updates are delivered only while
        // it is started and stop when it is destroyed.
        getViewModel().selectedAudio.observe(this, new AudioObserver(this, 5));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. isReady is then cleared only when it is exactly
        // TRUE; a null value is left as it is.
        super.onBackPressed();
        if (Intrinsics.areEqual(getViewModel().isReady.getValue(), Boolean.TRUE)) {
            getViewModel().isReady.setValue(Boolean.FALSE);
        }
    }
}
