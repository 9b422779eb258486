/*
 * Shows a brightness seek bar panel for the camera screen and reports the user's chosen level to
 * the hosting context. On attach it records the context as BrightnessListener when it implements
 * that interface. Inside a CameraActivity it also registers itself, so the activity can push index
 * changes and reach the panel. onInitialize seeds the bar from the shared RecordViewModel after
 * recreation, or from the "arg_brightness" argument on first creation. Drags only update the
 * brightness field, and the listener hears the value once, when tracking stops; playback callbacks
 * show the panel on play or pause and remove it from layout on stop.
 */
package app.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.audio.ui.FragmentUtils;
import app.audio.ui.ViewModelStoreUtils;
import app.binding.BrightnessSeekBarBinding;
import app.playback2.IndexListener;
import app.playback2.PlaybackListener;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import com.torvozo.studio.p30_time_warp.feature.camera.widget.BrightnessSeekBar;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.player.BaseBindingFragment;
import widget.seekbar.SeekBar2;
import widget.seekbar.SeekBarListener;

public final class BrightnessFragment extends BaseBindingFragment<BrightnessSeekBarBinding> implements PlaybackListener, IndexListener {

    /**
     * Resolved on the first getValue through the two getter classes below. They point at the
     * activity's store and factory, so the instance lives as long as the activity rather than this
     * fragment.
     */
    public final Lazy recordViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class),
            new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this));

    /**
     * Holds the seeded value or the last value the user dragged to. Only onInitialize and
     * user-driven progress changes write it, and onStopTracking sends it.
     */
    public int brightness;
    /**
     * Null when the host context does not implement BrightnessListener. In that case drags still
     * move the bar but are reported to no one.
     */
    public BrightnessListener listener;

    @Override
    public void onPlay() {
        LinearLayout root = (LinearLayout) ((BrightnessSeekBarBinding) this.getBinding()).getRoot();
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaybackPaused() {
        Log.d("BrightnessFragment", "onAnimationStart: ");
        LinearLayout root = (LinearLayout) ((BrightnessSeekBarBinding) this.getBinding()).getRoot();
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        int value;
        // After recreation the value comes from the view model's pendingCount, because the
        // arguments would still hold the original launch value.
        if (savedInstanceState != null) {
            value = this.getRecordViewModel().pendingCount;
        } else {
            Bundle arguments = getArguments();
            Integer argument;
            if (arguments == null) {
                argument = null;
            } else {
                // Bundle.getInt returns 0 when the key is absent, so a bundle without
                // "arg_brightness" seeds 0. Only a missing bundle makes checkNotNull throw.
                argument = arguments.getInt("arg_brightness");
            }
            Intrinsics.checkNotNull(argument);
            value = argument;
        }
        this.brightness = value;
        ((BrightnessSeekBarBinding) this.getBinding()).brightnessSeekBar.setProgress(this.brightness);
        Log.d("BrightnessFragment", Intrinsics.stringPlus("initConfig: ", Integer.valueOf(this.brightness)));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BrightnessListener) {
            this.listener = (BrightnessListener) context;
        }

        // The activity reaches this panel as its brightness panel and as its index listener.
        if (context instanceof CameraActivity) {
            CameraActivity activity = (CameraActivity) context;
            activity.indexListener = this;
            activity.brightnessPanel = this;
        }

    }

    @Override
    public BrightnessSeekBarBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_brightness, null, false);
        // missingId always names the view looked up last, so when a lookup fails the exception
        // message names that view.
        int missingId = R.id.brightness_seek_bar;
        BrightnessSeekBar seekBar = (BrightnessSeekBar) ViewBindings.findChildViewById(view, R.id.brightness_seek_bar);
        if (seekBar != null) {
            missingId = R.id.layout_seekbar;
            LinearLayout layoutSeekbar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_seekbar);
            if (layoutSeekbar != null) {
                return new BrightnessSeekBarBinding((LinearLayout) view, seekBar, layoutSeekbar);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final RecordViewModel getRecordViewModel() {
        return (RecordViewModel) this.recordViewModel.getValue();
    }

    @Override
    public void onIndexChanged(int index) {
        ((BrightnessSeekBarBinding) this.getBinding()).brightnessSeekBar.setProgress(index);
        Log.d("BrightnessFragment", Intrinsics.stringPlus("onSwitchCamera: ", Integer.valueOf(index)));
    }

    @Override
    public void onPlaybackStopped() {
        LinearLayout root = (LinearLayout) ((BrightnessSeekBarBinding) this.getBinding()).getRoot();
        // Uses GONE rather than INVISIBLE, so the hidden panel also stops taking layout space.
        root.setVisibility(View.GONE);
    }

    @Override
    public void onSetup() {
        ((BrightnessSeekBarBinding) this.getBinding()).brightnessSeekBar.setListener((SeekBarListener) (new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar2 seekBar, int progress, boolean fromUser) {
                // Ignores programmatic changes such as setProgress from onInitialize or
                // onIndexChanged. Only the user's own drags change the value that is later sent
                // out.
                if (!fromUser) {
                    return;
                }
                brightness = progress;
            }

            @Override
            public void onStartTracking() {
            }

            @Override
            public void onStopTracking() {
                // Sends the value this drag ended on, as the finger lifts.
                BrightnessListener listener = BrightnessFragment.this.listener;
                if (listener != null) {
                    listener.onBrightnessSet(brightness);
                }
            }
        }));
    }

    /**
     * Implemented by the host context, which receives the value once per completed drag.
     */
    public interface BrightnessListener {
        void onBrightnessSet(int brightness);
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
