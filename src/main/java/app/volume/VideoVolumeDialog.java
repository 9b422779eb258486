/*
 * Bottom-sheet dialog for setting a video's volume and scrubbing its playback. A lazily created
 * view model, taken from this fragment's own store and Hilt-backed factory, holds the volume, the
 * video and the player. User input from the seek bar and the trimmer flows into the view model,
 * while observers on the player position, volume and finished state push changes back to the
 * dialog. The player is paused whenever the dialog pauses and released on destroy, and an export
 * retry just closes the dialog.
 */
package app.volume;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.binding.FinishedObserver;
import app.binding.FragmentVolumeVideoBinding;
import app.click.ActionClickListener;
import app.click.SecondaryClickListener;
import app.export.ExportDialogFragment;
import app.overlay.ValueListener;
import app.ui.controls.ControlClickListener;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.VideoTrimmer;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VideoVolumeViewModel;

import audio.VolumeObserver;

import playback.PlaybackObserver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class VideoVolumeDialog extends InjectableDialogFragment<FragmentVolumeVideoBinding> implements ExportDialogFragment.ExportDialogListener {

    public static final int DEFAULT_INDEX;
    /**
     * The first getValue creates the view model or fetches it from this fragment's ViewModelStore;
     * later calls return the same instance.
     */
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public final VideoVolumeViewModel getViewModel() {
        return (VideoVolumeViewModel) this.viewModel$delegate.getValue();
    }

    public VideoVolumeDialog() {
        super();
        // This fragment is the owner for both the store and the factory. As a result, the factory
        // producer receives the Hilt-wrapped factory from getDefaultViewModelProviderFactory.
        OwnerFragmentProducer ownerProducer = new OwnerFragmentProducer(this);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(ownerProducer);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(ownerProducer, this);

        // Only the lazy holder is built here. Nothing is instantiated until getViewModel is first
        // called.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoVolumeViewModel.class), storeProducer, factoryProducer);
    }

    @Override
    public FragmentVolumeVideoBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // is handed to the binding.
        View rootView = this.getLayoutInflater().inflate(R.layout.fragment_volume_video, null, false);
        // id is updated before each lookup so that, if a view is missing, the exception names the
        // first absent ID. For example, a layout without sb_volume fails with that resource name.
        int id = R.id.btn_check;
        FrameLayout btnCheck = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_check);
        if (btnCheck != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_reset;
                FrameLayout btnReset = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_reset);
                if (btnReset != null) {
                    id = R.id.iv_speaker;
                    ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_speaker);
                    if (ivSpeaker != null) {
                        id = R.id.layout_content;
                        ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
                        if (layoutContent != null) {
                            id = R.id.sb_volume;
                            SeekBar sbVolume = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.sb_volume);
                            if (sbVolume != null) {
                                id = R.id.tv_total_time;
                                TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_time);
                                if (tvTotalTime != null) {
                                    id = R.id.tv_volume_value;
                                    TextView tvVolumeValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_volume_value);
                                    if (tvVolumeValue != null) {
                                        id = R.id.video_trimmer;
                                        VideoTrimmer videoTrimmer = (VideoTrimmer) ViewBindings.findChildViewById(rootView, R.id.video_trimmer);
                                        if (videoTrimmer != null) {
                                            // The root itself must be a ConstraintLayout for this
                                            // cast to succeed.
                                            return new FragmentVolumeVideoBinding((ConstraintLayout) rootView, btnCheck, btnClose, btnReset, ivSpeaker, layoutContent, sbVolume, tvTotalTime, tvVolumeValue, videoTrimmer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the ID of that failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onInitialize(Bundle bundle) {
        // The block runs once the lifecycle reaches STARTED, so the trimmer gets the video after
        // the dialog has started rather than during this call.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new VolumeSyncLambda(null));

        SeekBar sbVolume = ((FragmentVolumeVideoBinding) getBinding()).sbVolume;
        Object volume = getViewModel().volume.getValue();
        // The view model's volume must already hold a value; a null value throws here.
        Intrinsics.checkNotNull(volume);
        // Setting progress here is programmatic, so the seek bar listener's fromUser check keeps
        // it from writing back.
        sbVolume.setProgress(((Number) volume).intValue());
        TextView tvTotalTime = ((FragmentVolumeVideoBinding) getBinding()).tvTotalTime;
        int durationMs = getViewModel().video.duration;
        // Seconds, minutes and hours are taken by integer division and modulo. For example,
        // 3,725,000 ms gives 5 s, 2 min and 1 h, which displays as 01:02:05.
        int i = durationMs / 1000 % 60;
        int i2 = durationMs / 60000 % 60;
        // Hours wrap at 24, so a 25-hour duration shows as 01 hours.
        int i3 = durationMs / 3600000 % 24;
        // The hours field is dropped when it is zero. For example, 95,000 ms shows as 01:35.
        tvTotalTime.setText(i3 != 0 ? String.format("%02d:%02d:%02d", i3, i2, i) : String.format("%02d:%02d", i2, i));
    }

    @Override
    public void onSetup() {
        ((FragmentVolumeVideoBinding) getBinding()).btnClose.setOnClickListener(new ActionClickListener(this, 10));
        ((FragmentVolumeVideoBinding) getBinding()).btnCheck.setOnClickListener(new SecondaryClickListener(this, 9));
        ((FragmentVolumeVideoBinding) getBinding()).btnReset.setOnClickListener(new ControlClickListener(this, 8));

        ((FragmentVolumeVideoBinding) getBinding()).sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(
                    SeekBar seekBar,
                    int i,
                    boolean z
            ) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags update the view model. Programmatic progress changes are ignored
                // here, which avoids feedback with code that sets the bar from the volume value.
                if (z) {
                    getViewModel().volume.setValue(Integer.valueOf(i));
                }
            }

            @Override
            public void onStartTrackingTouch(
                    SeekBar seekBar
            ) {
            }

            @Override
            public void onStopTrackingTouch(
                    SeekBar seekBar
            ) {
            }
        });

        ((FragmentVolumeVideoBinding) getBinding()).videoTrimmer.listener = new ValueListener() {
            @Override
            public void setRotation(float scale) {
            }

            @Override
            public void setAlpha(float scale) {
            }

            // Only the scale callback acts. Rotation and alpha changes from the trimmer are
            // ignored.
            @Override
            public void setScale(float scale) {
                // The float is truncated toward zero before seeking, so 1234.9 seeks to 1234.
                getViewModel().player.seekTo((int) scale);
            }
        };
    }

    @Override
    public void onReady() {
        // Observers are tied to this fragment's lifecycle, so they stop receiving updates once it
        // is destroyed.
        getViewModel().player.positionData.observe(this, new PlaybackObserver(this, 2));
        getViewModel().volume.observe(this, new VolumeObserver(this));
        getViewModel().finished.observe(this, new FinishedObserver(this, 6));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the superclass teardown. The player should not be used after this point.
        getViewModel().player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the dialog leaves the foreground, and nothing here resumes it.
        getViewModel().player.pause();
    }

    @Override
    public void onExportRetry() {
        // A retry request from the export dialog just closes this dialog.
        dismiss();
    }

    // Pushes the view model's video into the trimmer once the lifecycle scope runs.
    @DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VideoVolumeDialog$initConfig$1", f = "VideoVolumeDialog.kt", l = {}, m = "invokeSuspend")
    final class VolumeSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {

        // onInitialize constructs it with a null completion; create later supplies the real
        // continuation.
        VolumeSyncLambda(Continuation<? super VolumeSyncLambda> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // A fresh instance per start, bound to the given completion; the value argument is
            // unused.
            return (Continuation<Unit>) (Continuation) new VolumeSyncLambda((Continuation) completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Runs the body directly on a new instance and returns Unit. Because the body never
            // suspends, it finishes within this call.
            VolumeSyncLambda lambda = new VolumeSyncLambda((Continuation) completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // If the incoming result carries a failure, it is rethrown before the binding is
            // touched.
            ResultKt.throwOnFailure(result);
            ((FragmentVolumeVideoBinding) getBinding()).videoTrimmer.setVideo(getViewModel().video);
            return Unit.INSTANCE;
        }
    }
}
