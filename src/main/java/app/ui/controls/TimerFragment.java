/*
 * Shows the recording controls for the camera screen: a record-length seek bar on tab 0 and a row
 * of four delay buttons on any other tab. On start it reads the delay and the length from the
 * shared RecordViewModel. It pushes the delay to the host listener and to SharedPrefs, and colours
 * the matching button. When the user moves the seek bar, the new value goes to the host as
 * seconds. Playback callbacks hide or show the whole panel, and the tab survives recreation
 * through the saved-instance bundle.
 */
package app.ui.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentTimerBinding;
import app.click.ActionClickListener;
import app.click.SecondaryClickListener;
import app.core.CallbackAdapter;
import app.playback2.PlaybackListener;
import app.filter.AppUtils;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import com.torvozo.studio.p30_time_warp.feature.camera.widget.TimerSeekBar;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import prefs.SharedPrefs;
import video.model.CountdownTimer;
import widget.seekbar.SeekBar2;
import widget.seekbar.SeekBarListener;

/**
 * Implements PlaybackListener so the panel can be hidden while something plays and shown again
 * when it stops.
 */
public final class TimerFragment extends InjectableFragment<FragmentTimerBinding> implements PlaybackListener {
    /**
     * A value of 0 selects the record-length mode and any other value selects the delay-timer
     * mode; it is saved under "arg_tab" and restored in onInitialize.
     */
    public int tab;

    /**
     * The host to notify; it is set in onAttach only when the context implements TimerListener,
     * and every call through it is null-checked first.
     */
    public TimerListener listener;
    /**
     * Replaced from the view model in onInitialize; applyDelay reads it to persist the value,
     * notify the host and highlight the matching button.
     */
    @NonNull
    public CountdownTimer delay = CountdownTimer.TIMER_0;
    /**
     * Dereferenced without a null check in applyDelay, which onInitialize calls, so it must be
     * assigned before onInitialize runs or a NullPointerException follows.
     */
    public SharedPrefs sharedPref;
    /**
     * The RecordViewModel is looked up only on the first getValue, using the store and factory
     * that the two provider lambdas return at that moment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(RecordViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this)
    );
    public static final int DEFAULT_TAB = 0;

    /**
     * onDelaySelected fires on every applyDelay call, including the one during initialisation;
     * onSecondsChanged fires only for seek bar changes flagged as made by the user.
     */
    public interface TimerListener {
        void onDelaySelected(CountdownTimer delay);

        void onSecondsChanged(int seconds);
    }

    @NonNull
    @Override
    public FragmentTimerBinding createBinding() {
        // Inflated without a parent; the root is cast to LinearLayout further down, so the
        // layout's root element must be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_timer, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.btn_0s;
        LinearLayout btn0s = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_0s);
        // Each lookup is nested inside the previous null check, so the first missing view ends the
        // chain while id still names it; for example, if btn_3s is absent, id was just set to
        // R.id.btn_3s and the exception reports that resource name.
        if (btn0s != null) {
            id = R.id.btn_10s;
            LinearLayout btn10s = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_10s);
            if (btn10s != null) {
                id = R.id.btn_3s;
                LinearLayout btn3s = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_3s);
                if (btn3s != null) {
                    id = R.id.btn_5s;
                    LinearLayout btn5s = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_5s);
                    if (btn5s != null) {
                        id = R.id.btn_record;
                        FrameLayout btnRecord = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_record);
                        if (btnRecord != null) {
                            id = R.id.btn_timer;
                            FrameLayout btnTimer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_timer);
                            if (btnTimer != null) {
                                id = R.id.layout_timer;
                                LinearLayout layoutTimer = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.layout_timer);
                                if (layoutTimer != null) {
                                    id = R.id.sb_length;
                                    TimerSeekBar sbLength = (TimerSeekBar) ViewBindings.findChildViewById(view,
                                            R.id.sb_length);
                                    if (sbLength != null) {
                                        id = R.id.tv_0s;
                                        TextView tv0s = (TextView) ViewBindings.findChildViewById(view, R.id.tv_0s);
                                        if (tv0s != null) {
                                            id = R.id.tv_10s;
                                            TextView tv10s = (TextView) ViewBindings.findChildViewById(view, R.id.tv_10s);
                                            if (tv10s != null) {
                                                id = R.id.tv_3s;
                                                TextView tv3s = (TextView) ViewBindings.findChildViewById(view, R.id.tv_3s);
                                                if (tv3s != null) {
                                                    id = R.id.tv_5s;
                                                    TextView tv5s = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_5s);
                                                    if (tv5s != null) {
                                                        id = R.id.tv_record;
                                                        TextView tvRecord = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_record);
                                                        if (tvRecord != null) {
                                                            id = R.id.tv_record_activate;
                                                            TextView tvRecordActivate = (TextView) ViewBindings
                                                                    .findChildViewById(view, R.id.tv_record_activate);
                                                            if (tvRecordActivate != null) {
                                                                id = R.id.tv_timber;
                                                                TextView tvTimber = (TextView) ViewBindings
                                                                        .findChildViewById(view, R.id.tv_timber);
                                                                if (tvTimber != null) {
                                                                    id = R.id.tv_timber_activate;
                                                                    TextView tvTimberActivate = (TextView) ViewBindings
                                                                            .findChildViewById(view, R.id.tv_timber_activate);
                                                                    if (tvTimberActivate != null) {
                                                                        // Reached only when all sixteen child views were
                                                                        // found.
                                                                        return new FragmentTimerBinding((LinearLayout) view,
                                                                                btn0s, btn10s, btn3s, btn5s, btnRecord,
                                                                                btnTimer, layoutTimer, sbLength, tv0s,
                                                                                tv10s, tv3s, tv5s, tvRecord,
                                                                                tvRecordActivate, tvTimber,
                                                                                tvTimberActivate);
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
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, with id holding the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // A fresh start uses DEFAULT_TAB, and a recreation restores the tab written by
        // onSaveInstanceState.
        tab = savedInstanceState == null ? DEFAULT_TAB : savedInstanceState.getInt("arg_tab");
        // Both the delay and the length come from the view model, so the panel shows the model's
        // current values rather than what this view last displayed.
        delay = getRecordViewModel().timerDelay;
        ((FragmentTimerBinding) getBinding()).sbLength.setProgress(getRecordViewModel().recordLength);
        // Runs before any click, so the host is told the restored delay and the preference is
        // rewritten even when nothing changed.
        applyDelay();
        updateTimerVisibility();
    }

    @Override
    public void onSetup() {
        ((FragmentTimerBinding) getBinding()).btnRecord.setOnClickListener(new ActionClickListener4(this, 0));
        ((FragmentTimerBinding) getBinding()).btnTimer.setOnClickListener(new ButtonClickListener(this, 0));
        ((FragmentTimerBinding) getBinding()).btn0s.setOnClickListener(new ActionClickListener3(this, 0));
        ((FragmentTimerBinding) getBinding()).btn3s.setOnClickListener(new ActionClickListener(this, 3));
        ((FragmentTimerBinding) getBinding()).btn5s.setOnClickListener(new SecondaryClickListener(this, 2));
        ((FragmentTimerBinding) getBinding()).btn10s.setOnClickListener(new TimerOptionClickListener(this, 1));

        ((FragmentTimerBinding) getBinding()).sbLength.setListener(new SeekBarListener() {
            // Tracking start and stop need no action; only progress changes are handled.
            @Override
            public void onStartTracking() {
            }

            @Override
            public void onStopTracking() {
            }

            @Override
            public void onProgressChanged(SeekBar2 seekBar, int progress, boolean fromUser) {
                // Only changes flagged as user-made are forwarded, and the progress goes out
                // unchanged as seconds; for example, dragging to 15 calls onSecondsChanged(15).
                if (fromUser && listener != null) {
                    listener.onSecondsChanged(progress);
                }
            }
        });
    }

    @Override
    public void onReady() {
        // Bound to the view lifecycle owner, so LiveData stops delivering once this view is
        // destroyed, and a recreated view registers its own observer.
        getRecordViewModel().trendLiveData.observe(getViewLifecycleOwner(), new CallbackAdapter(this, 6));
    }

    @Override
    public void onCleanup() {
        ((FragmentTimerBinding) getBinding()).sbLength.seekBarListener = null;
    }

    /**
     * Propagates the current delay in three steps: it tells the host, stores delayMillis under
     * CAMERA_DELAY_TIMER, then marks as selected the one of the four buttons whose constant
     * matches.
     */
    public final void applyDelay() {
        if (listener != null) {
            listener.onDelaySelected(delay);
        }

        SharedPreferences.Editor editor = sharedPref.preferences.edit();
        editor.putLong("CAMERA_DELAY_TIMER", delay.delayMillis);
        // apply returns at once and writes in the background, so the view updates below do not
        // wait on storage.
        editor.apply();
        ((FragmentTimerBinding) getBinding()).btn0s.setSelected(delay == CountdownTimer.TIMER_0);
        ((FragmentTimerBinding) getBinding()).btn3s.setSelected(delay == CountdownTimer.TIMER_3);
        ((FragmentTimerBinding) getBinding()).btn5s.setSelected(delay == CountdownTimer.TIMER_5);
        ((FragmentTimerBinding) getBinding()).btn10s.setSelected(delay == CountdownTimer.TIMER_10);

        // requireContext throws if the fragment is detached, so this method must run while it is
        // attached.
        int primaryColor = ContextCompat.getColor(requireContext(), R.color.primary_one);
        int white = ContextCompat.getColor(requireContext(), R.color.white);

        // Highlight the label of the selected delay.
        switch (delay.ordinal()) {
            // Ordinals 0 to 3 are treated as the 0s, 3s, 5s and 10s labels in that order; for
            // example, ordinal 2 colours tv5s with the primary colour and the other three white.
            // Any other ordinal leaves all four colours unchanged.
            case 0:
                ((FragmentTimerBinding) getBinding()).tv0s.setTextColor(primaryColor);
                ((FragmentTimerBinding) getBinding()).tv3s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv5s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv10s.setTextColor(white);
                break;
            case 1:
                ((FragmentTimerBinding) getBinding()).tv0s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv3s.setTextColor(primaryColor);
                ((FragmentTimerBinding) getBinding()).tv5s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv10s.setTextColor(white);
                break;
            case 2:
                ((FragmentTimerBinding) getBinding()).tv0s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv3s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv5s.setTextColor(primaryColor);
                ((FragmentTimerBinding) getBinding()).tv10s.setTextColor(white);
                break;
            case 3:
                ((FragmentTimerBinding) getBinding()).tv0s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv3s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv5s.setTextColor(white);
                ((FragmentTimerBinding) getBinding()).tv10s.setTextColor(primaryColor);
                break;
        }
    }

    /**
     * Each call goes through the Lazy, which creates the view model once and returns that same
     * instance afterwards.
     */
    public final RecordViewModel getRecordViewModel() {
        return (RecordViewModel) viewModel.getValue();
    }

    /**
     * Tab 0 shows the seek bar and the tvRecordActivate and tvTimber labels, while any other tab
     * shows the timer layout, tvRecord and tvTimberActivate. Every view is set explicitly in both
     * branches, so calling this again after changing tab switches the whole panel.
     */
    public final void updateTimerVisibility() {
        if (tab == 0) {
            AppUtils.hide(((FragmentTimerBinding) getBinding()).tvRecord);
            AppUtils.show(((FragmentTimerBinding) getBinding()).tvRecordActivate);
            AppUtils.show(((FragmentTimerBinding) getBinding()).tvTimber);
            AppUtils.hide(((FragmentTimerBinding) getBinding()).tvTimberActivate);
            AppUtils.show(((FragmentTimerBinding) getBinding()).sbLength);
            AppUtils.hide(((FragmentTimerBinding) getBinding()).layoutTimer);
        } else {
            AppUtils.show(((FragmentTimerBinding) getBinding()).tvRecord);
            AppUtils.hide(((FragmentTimerBinding) getBinding()).tvRecordActivate);
            AppUtils.hide(((FragmentTimerBinding) getBinding()).tvTimber);
            AppUtils.show(((FragmentTimerBinding) getBinding()).tvTimberActivate);
            AppUtils.hide(((FragmentTimerBinding) getBinding()).sbLength);
            AppUtils.show(((FragmentTimerBinding) getBinding()).layoutTimer);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that does not implement TimerListener leaves listener unset; the delay is then
        // only stored and displayed, not reported.
        if (context instanceof TimerListener) {
            listener = (TimerListener) context;
        }

        // Gives CameraActivity a direct reference to this fragment, independent of the listener
        // check above.
        if (context instanceof CameraActivity) {
            ((CameraActivity) context).timerFragment = this;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the tab is saved, because the delay and the length are read again from the view
        // model on restore.
        outState.putInt("arg_tab", tab);
    }

    @Override
    public void onPlay() {
        AppUtils.makeInvisible(((FragmentTimerBinding) getBinding()).root);
    }

    @Override
    public void onPlaybackPaused() {
        // Pausing hides the panel the same way playing does; only onPlaybackStopped shows it
        // again.
        AppUtils.makeInvisible(((FragmentTimerBinding) getBinding()).root);
    }

    @Override
    public void onPlaybackStopped() {
        AppUtils.show(((FragmentTimerBinding) getBinding()).root);
    }
}
