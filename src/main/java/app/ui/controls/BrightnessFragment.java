package app.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;

import app.audio.ui.ViewModelFactoryUtils;
import app.audio.ui.ViewModelStoreUtils;
import app.binding.BrightnessSeekBarBinding;
import app.playback2.IndexListener;
import app.playback2.PlaybackListener;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import com.torvozo.studio.p30_time_warp.feature.camera.widget.BrightnessSeekBar;
import app.util2.a1_2;
import extensions.UiExtensions;
import ui.player.BaseBindingFragment;
import widget.seekbar.SeekBar2;
import widget.seekbar.SeekBarListener;

/**
 * Seek-bar panel for camera brightness. It shows on play and pause, hides on stop, and reports the
 * chosen value to the hosting activity when it implements BrightnessListener.
 */
public final class BrightnessFragment extends BaseBindingFragment<BrightnessSeekBarBinding> implements PlaybackListener, IndexListener {

    /**
     * Scoped to the activity's store, so every fragment of the same activity shares one
     * RecordViewModel.
     */
    public final cf.c_2 recordViewModel = q0_2.a(this, mf.m_2.a(RecordViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this));

    /**
     * Holds the last value the user dragged to. Programmatic progress changes do not update it.
     */
    public int brightness;
    public BrightnessListener listener;

    @Override
    public void onPlay() {
        // onPlay and onPause both show the panel; only onStop hides it.
        LinearLayout root = (LinearLayout) ((BrightnessSeekBarBinding) this.getBinding()).root;
        UiExtensions.show(root);
    }

    @Override
    public void onPause() {
        // The log tag text does not match this callback; search logs for "onAnimationStart" when
        // tracing onPause.
        Log.d("BrightnessFragment", "onAnimationStart: ");
        LinearLayout root = (LinearLayout) ((BrightnessSeekBarBinding) this.getBinding()).root;
        UiExtensions.show(root);
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        int value;
        // On restore, the value comes from the shared view model's pendingCount rather than the
        // arguments, so a recreated fragment keeps the activity's state.
        if (savedInstanceState != null) {
            value = this.getRecordViewModel().pendingCount;
        } else {
            // The field y holds the fragment's arguments Bundle; it is null when the fragment was
            // created without arguments.
            Bundle arguments = this.y;
            Integer argument;
            if (arguments == null) {
                argument = null;
            } else {
                // getInt returns 0 when the key is absent, so a Bundle without "arg_brightness"
                // starts the bar at 0.
                argument = arguments.getInt("arg_brightness");
            }
            // Throws when there is no arguments Bundle at all, so this fragment must always be
            // created with arguments.
            mf.f_2.e(argument);
            value = argument;
        }
        this.brightness = value;
        ((BrightnessSeekBarBinding) this.getBinding()).brightnessSeekBar.setProgress(this.brightness);
        Log.d("BrightnessFragment", mf.f_2.r("initConfig: ", Integer.valueOf(this.brightness)));
    }

    @Override
    public void h0(Context context) {
        mf.f_2.g(context, "context");
        super.h0(context);
        if (context instanceof BrightnessListener) {
            this.listener = (BrightnessListener) context;
        }

        // The same instance is stored in both of the activity's panel slots, resolutionPanel and
        // brightnessPanel.
        if (context instanceof CameraActivity) {
            CameraActivity activity = (CameraActivity) context;
            activity.resolutionPanel = this;
            activity.brightnessPanel = this;
        }

    }

    @Override
    public BrightnessSeekBarBinding inflateBinding() {
        View view = this.Q().inflate(R.layout.fragment_brightness, null, false);
        // missingId is moved forward before each lookup, so it always names the view whose lookup
        // just failed.
        int missingId = R.id.brightness_seek_bar;
        BrightnessSeekBar seekBar = (BrightnessSeekBar) a1_2.d(view, R.id.brightness_seek_bar);
        if (seekBar != null) {
            missingId = R.id.layout_seekbar;
            LinearLayout layoutSeekbar = (LinearLayout) a1_2.d(view, R.id.layout_seekbar);
            if (layoutSeekbar != null) {
                return new BrightnessSeekBarBinding((LinearLayout) view, seekBar, layoutSeekbar);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resolved lazily on first call, which must happen after the fragment has an activity.
     */
    private final RecordViewModel getRecordViewModel() {
        return (RecordViewModel) this.recordViewModel.getValue();
    }

    @Override
    public void onIndexChanged(int index) {
        ((BrightnessSeekBarBinding) this.getBinding()).brightnessSeekBar.setProgress(index);
        Log.d("BrightnessFragment", mf.f_2.r("onSwitchCamera: ", Integer.valueOf(index)));
    }

    @Override
    public void onStop() {
        LinearLayout root = (LinearLayout) ((BrightnessSeekBarBinding) this.getBinding()).root;
        UiExtensions.hide(root);
    }

    @Override
    public void setupListeners() {
        ((BrightnessSeekBarBinding) this.getBinding()).brightnessSeekBar.setListener((SeekBarListener) (new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar2 seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                brightness = progress;
            }

            @Override
            public void onStartTracking() {
                // Sends the value held before this drag begins, because onStopTracking does
                // nothing.
                BrightnessListener listener = BrightnessFragment.this.listener;
                if (listener != null) {
                    listener.onBrightnessSet(brightness);
                }
            }

            @Override
            public void onStopTracking() {
            }
        }));
    }

    /**
     * Implemented by the host activity to receive brightness values.
     */
    public interface BrightnessListener {
        void onBrightnessSet(int brightness);
    }

    // Supplies the activity's ViewModelStore to the shared view model.
    public static final class ViewModelStoreGetter extends mf.g_2 implements lf.a_2 {
        public final Fragment fragment;

        public ViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object c() {
            return ViewModelStoreUtils.requireActivityStore(fragment, "requireActivity().viewModelStore");
        }
    }

    // Supplies the activity's default ViewModel factory to the shared view model.
    public static final class ViewModelFactoryGetter extends mf.g_2 implements lf.a_2 {
        public final Fragment fragment;

        public ViewModelFactoryGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object c() {
            return ViewModelFactoryUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

}
