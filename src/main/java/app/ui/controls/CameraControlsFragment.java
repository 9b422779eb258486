/*
 * Builds the camera screen's header bar of buttons and keeps their selected states in step with
 * the activity. When attached to a CameraActivity it installs a flash listener and panel callbacks
 * on that activity. The activity then drives the highlight of the flash, resolution, brightness
 * and timer buttons. onSetup gives each button a click listener object whose kind code picks this
 * fragment's action inside that listener's switch; the RecordViewModel is obtained lazily from the
 * activity's store and shared with anything else using that store.
 */
package app.ui.controls;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.audio.ui.FragmentUtils;
import app.audio.ui.ViewModelStoreUtils;
import app.binding.FragmentLayoutHeaderBinding;
import app.camera.handlers.ActionClickListener;
import app.camera.handlers.MultiClickListener;
import app.listeners.ClickHandler;
import app.listeners.ClickRouter;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.player.BaseBindingFragment;

public final class CameraControlsFragment extends BaseBindingFragment<FragmentLayoutHeaderBinding> {
    /**
     * The store and factory getters below bind the view model to the activity. It is created on
     * the first getValue and outlives this fragment's view.
     */
    public final Lazy recordViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this));

    /**
     * Null unless the attaching context implements CameraControlsListener.
     */
    public CameraControlsListener listener;

    @Override
    public FragmentLayoutHeaderBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_layout_header, null, false);
        // missingId is moved forward before each lookup, so the thrown message names the first
        // required view that was not found. For example, if btn_flash is absent, the message names
        // btn_flash.
        int missingId = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_brightness;
            FrameLayout btnBrightness = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_brightness);
            if (btnBrightness != null) {
                missingId = R.id.btn_flash;
                FrameLayout btnFlash = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_flash);
                if (btnFlash != null) {
                    missingId = R.id.btn_resolution;
                    FrameLayout btnResolution = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_resolution);
                    if (btnResolution != null) {
                        missingId = R.id.btn_setting;
                        FrameLayout btnSetting = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_setting);
                        if (btnSetting != null) {
                            missingId = R.id.btn_timer;
                            FrameLayout btnTimer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_timer);
                            if (btnTimer != null) {
                                // The root frame fills two binding slots: the root and the
                                // container passed second to last.
                                FrameLayout root = (FrameLayout) view;
                                missingId = R.id.iv_flash;
                                ImageView ivFlash = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_flash);
                                if (ivFlash != null) {
                                    return new FragmentLayoutHeaderBinding(root, btnBack, btnBrightness, btnFlash, btnResolution, btnSetting, btnTimer, root, ivFlash);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final RecordViewModel getRecordViewModel() {
        return (RecordViewModel) this.recordViewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof CameraControlsListener) {
            this.listener = (CameraControlsListener) context;
        }

        // Only a CameraActivity host gets these callbacks. Under any other host the header buttons
        // never change selection from outside.
        if (context instanceof CameraActivity) {
            final CameraActivity activity = (CameraActivity) context;
            // Reads the binding when the activity calls it, not when it is installed. The activity
            // should therefore call it only while this fragment's view exists.
            activity.flashListener = (CameraActivity.FlashListener) (new CameraActivity.FlashListener() {
                @Override
                public void onFlashChanged(boolean enabled) {
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnFlash.setSelected(enabled);
                }
            });
            // Each callback selects exactly one of timer, resolution and brightness, and
            // onPanelsClosed selects none, so at most one panel button is highlighted at a time.
            // Flash is never touched here.
            activity.panelCallbacks = (CameraActivity.ControlCallbacks) (new CameraActivity.ControlCallbacks() {
                @Override
                public void onResolutionPanel() {
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnTimer.setSelected(false);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnResolution.setSelected(true);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnBrightness.setSelected(false);
                }

                @Override
                public void onBrightnessPanel() {
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnTimer.setSelected(false);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnResolution.setSelected(false);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnBrightness.setSelected(true);
                }

                @Override
                public void onTimerPanel() {
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnTimer.setSelected(true);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnResolution.setSelected(false);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnBrightness.setSelected(false);
                }

                @Override
                public void onPanelsClosed() {
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnTimer.setSelected(false);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnResolution.setSelected(false);
                    ((FragmentLayoutHeaderBinding) CameraControlsFragment.this.getBinding()).btnBrightness.setSelected(false);
                }
            });
        }

    }

    @Override
    public void onSetup() {
        ((FragmentLayoutHeaderBinding) this.getBinding()).btnBack.setOnClickListener(new SwitchClickListener(this, 0));
        ((FragmentLayoutHeaderBinding) this.getBinding()).btnFlash.setOnClickListener(new ActionClickListener2(this, 0));
        ((FragmentLayoutHeaderBinding) this.getBinding()).btnBrightness.setOnClickListener(new ActionClickListener(this, 1));
        ((FragmentLayoutHeaderBinding) this.getBinding()).btnResolution.setOnClickListener(new ClickRouter(this, 2));
        ((FragmentLayoutHeaderBinding) this.getBinding()).btnTimer.setOnClickListener(new ClickHandler(this, 2));
        ((FragmentLayoutHeaderBinding) this.getBinding()).btnSetting.setOnClickListener(new MultiClickListener(this, 1));
    }

    /**
     * Implemented by the host context. ActionClickListener2 kind 0 calls it on a header click.
     */
    public interface CameraControlsListener {
        void onBackRequested();
    }

    // Supplies the activity's ViewModelStore to the shared view model.
    public static final class ViewModelStoreGetter extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.requireViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }

    // Supplies the activity's default ViewModel factory to the shared view model.
    public static final class ViewModelFactoryGetter extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelFactoryGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return FragmentUtils.requireDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

}
