/*
 * Lets the user set a start and end time with a custom seekbar and four step buttons. The values
 * are written into PlayerViewModel's startMs and durationMs LiveData, and syncViewModelState
 * copies them into PageViewModel. onSetup wires the seekbar and button listeners. onReady loads
 * the page's Audio or VideoEditInfo into the player view model, seeds the range, and then attaches
 * observers. A long press on a step button starts repeatRunnable on a main-thread handler, and
 * lifting or cancelling the touch stops it and commits the seekbar times.
 */
package app.textedit;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.binding.BufferedObserver;
import app.ads.binding.IndexedPhotoObserver;
import app.ads.binding.StartMsObserver;
import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerStateListener;
import app.eventstore.IndexedAudioObserver;
import app.binding.ButtonBinding;
import app.camera.handlers.MultiClickListener;
import app.editor.BaseLayer;
import app.editor.TextLayer;
import app.lifecycle.FragmentOwnerProvider;
import app.lifecycle.ViewModelFactoryProvider;
import app.lifecycle.ViewModelStoreProvider;
import app.listeners.ClickHandler;
import app.listeners.ReduceClickListener;
import app.listeners.StepClickListener;
import app.media.model.Audio;
import app.media.model.VideoEditInfo;
import app.playback.PlaybackCompletionListener;
import app.playback.PlayerViewModel;
import app.playstate.PlayRequestObserver;
import app.timing.DurationObserver;
import app.ui.controls.NavigationClickListener;

import com.google.android.exoplayer2.MediaItem;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.item.CustomTimeSeekbar;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Uses ButtonBinding as its view binding and acts as the touch and long-click listener for the
 * four step buttons, so holding a button repeats its step.
 */
public final class EditTimeTextFragment extends HiltFragmentBase<ButtonBinding> implements View.OnTouchListener, View.OnLongClickListener {

    /**
     * onLongClick posts this runnable and onTouch cancels it by clearing the handler; it reads
     * currentView to choose which seekbar edge to move.
     */
    public final Runnable repeatRunnable;
    /**
     * Bound to the main looper so the repeated steps touch the seekbar on the UI thread.
     */
    public final Handler handler;
    /**
     * Resolved on the first getWarpViewModel call; store and factory both come from this fragment,
     * so the PlayerViewModel lives in this fragment's own ViewModelStore.
     */
    public final Lazy warpViewModel;
    /**
     * The button most recently long-pressed; it stays set after release, but the repeat has
     * stopped by then because onTouch clears the handler.
     */
    public View currentView;
    public final Lazy pageViewModel;
    public static final int ZERO = 0;

    public EditTimeTextFragment() {
        handler = new Handler(Looper.getMainLooper());
        // Repeats the step of the held button every 100 ms while the long press lasts.
        repeatRunnable = new Runnable() {
            @Override
            public void run() {
                // areEqual is a null-safe equals; if currentView matches no button, no step runs,
                // but the runnable still reposts while ready is true.
                if (Intrinsics.areEqual(currentView, getBinding().btnPlusLeft)) {
                    getBinding().seekbar.increaseStartTime();
                } else if (Intrinsics.areEqual(currentView, getBinding().btnPlusRight)) {
                    getBinding().seekbar.increaseEndTime();
                } else if (Intrinsics.areEqual(currentView, getBinding().btnReduceLeft)) {
                    getBinding().seekbar.decreaseStartTime();
                } else if (Intrinsics.areEqual(currentView, getBinding().btnReduceRight)) {
                    getBinding().seekbar.decreaseEndTime();
                }

                // ready is the only stop condition besides clearing the handler; the first step
                // runs at 0 ms, so holding for 1 s gives about 11 steps (0, 100, …, 1000 ms).
                if (getWarpViewModel().ready) {
                    handler.postDelayed(this, 100L);
                }
            }
        };

        FragmentOwnerProvider pageOwner = new FragmentOwnerProvider(this);
        // Resolved on the first getPageViewModel call, not at construction.
        pageViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(PageViewModel.class),
                new ViewModelStoreProvider(pageOwner),
                new ViewModelFactoryProvider(pageOwner, this));

        FragmentOwnerProducer warpOwner = new FragmentOwnerProducer(this);
        warpViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
                new ViewModelStoreProducer(warpOwner),
                new ViewModelFactoryProducer(warpOwner, this));
    }

    @Override
    public ButtonBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_edit_time_text, null, false);
        // viewId is set to each id just before that id is looked up, so the exception below names
        // the first view that was missing; if tv_notice is absent, the message names tv_notice.
        int viewId = R.id.btn_plus_left;

        ImageView plusLeft = ViewBindings.findChildViewById(view, R.id.btn_plus_left);
        if (plusLeft != null) {
            viewId = R.id.btn_plus_right;
            ImageView plusRight = ViewBindings.findChildViewById(view, R.id.btn_plus_right);
            if (plusRight != null) {
                viewId = R.id.btn_reduce_left;
                ImageView reduceLeft = ViewBindings.findChildViewById(view, R.id.btn_reduce_left);
                if (reduceLeft != null) {
                    viewId = R.id.btn_reduce_right;
                    ImageView reduceRight = ViewBindings.findChildViewById(view, R.id.btn_reduce_right);
                    if (reduceRight != null) {
                        viewId = R.id.btn_toggle_play;
                        ImageView togglePlay = ViewBindings.findChildViewById(view, R.id.btn_toggle_play);
                        if (togglePlay != null) {
                            viewId = R.id.ln_custom;
                            LinearLayout customLayout = ViewBindings.findChildViewById(view, R.id.ln_custom);
                            if (customLayout != null) {
                                viewId = R.id.sb_custom_time;
                                CustomTimeSeekbar customSeekbar = ViewBindings.findChildViewById(view, R.id.sb_custom_time);
                                if (customSeekbar != null) {
                                    viewId = R.id.tv_end_time;
                                    TextView endTime = ViewBindings.findChildViewById(view, R.id.tv_end_time);
                                    if (endTime != null) {
                                        viewId = R.id.tv_notice;
                                        TextView notice = ViewBindings.findChildViewById(view, R.id.tv_notice);
                                        if (notice != null) {
                                            viewId = R.id.tv_start_time;
                                            TextView startTime = ViewBindings.findChildViewById(view, R.id.tv_start_time);
                                            if (startTime != null) {
                                                viewId = R.id.tv_total_time;
                                                TextView totalTime = ViewBindings.findChildViewById(view, R.id.tv_total_time);
                                                if (totalTime != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws.
                                                    return new ButtonBinding(
                                                            (ConstraintLayout) view, plusLeft, plusRight, reduceLeft, reduceRight,
                                                            togglePlay, customLayout, customSeekbar, endTime, notice, startTime, totalTime
                                                    );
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

        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSetup() {
        getBinding().seekbar.setCustomTimeListener(new PlayerStateListener() {
            @Override
            public void onVisibility(boolean isVisible) {
            }

            @Override
            public void onSelect(int timeMs) {
                // Tapping a point on the seekbar moves playback there without changing the range.
                getWarpViewModel().seekTo(timeMs);
            }

            @Override
            public void onProgress(int timeMs) {
                // durationMs holds the end time, not a length; the comparison below subtracts
                // startMs from it.
                getWarpViewModel().durationMs.setValue(timeMs);
                // For a range longer than 3 s, play from 3 s before the new end.
                if ((getWarpViewModel().durationMs.getValue() - getWarpViewModel().startMs.getValue() > 3000)) {
                    // Example: start 1000, new end 6000 gives 5000 > 3000, so playback seeks to
                    // 3000; with end 3500 the gap is 2500, so there is no seek. startMs must
                    // already hold a value or unboxing it throws, and onReady sets it.
                    int targetTime = timeMs - 3000;
                    getWarpViewModel().seekTo(targetTime);
                }
                // Runs after every edge change so PageViewModel always mirrors the current range.
                syncViewModelState();
            }

            @Override
            public void onPageChange(int timeMs) {
                // A moved start edge is stored and played from directly.
                getWarpViewModel().startMs.setValue(timeMs);
                getWarpViewModel().seekTo(timeMs);
                syncViewModelState();
            }
        });

        // Plain taps go to these separate listener objects, while the touch and long-click
        // handlers below drive the press-and-hold repeat on the same step buttons.
        getBinding().btnPlusLeft.setOnClickListener(new StepClickListener(this, 4));
        getBinding().btnReduceLeft.setOnClickListener(new ClickHandler(this, 6));
        getBinding().btnPlusRight.setOnClickListener(new MultiClickListener(this, 3));
        getBinding().btnReduceRight.setOnClickListener(new ReduceClickListener(this, 5));
        getBinding().btnTogglePlay.setOnClickListener(new NavigationClickListener(this, 5));

        // onTouch returns false, so these buttons still get their click and long-click events.
        getBinding().btnPlusLeft.setOnTouchListener(this);
        getBinding().btnPlusRight.setOnTouchListener(this);
        getBinding().btnReduceRight.setOnTouchListener(this);
        getBinding().btnReduceLeft.setOnTouchListener(this);

        getBinding().btnPlusLeft.setOnLongClickListener(this);
        getBinding().btnPlusRight.setOnLongClickListener(this);
        getBinding().btnReduceRight.setOnLongClickListener(this);
        getBinding().btnReduceLeft.setOnLongClickListener(this);
    }

    @Override
    public void onReady() {
        // When the page has no media, nothing below runs and no observers are attached.
        Object mediaSource = getPageViewModel().media;
        if (mediaSource != null) {
            PlayerViewModel viewModel = getWarpViewModel();
            BaseLayer baseLayer = null;
            Uri mediaUri = null;
            int startMs = 0;
            int endMs = 0;
            viewModel.source = mediaSource;
            baseLayer = getPageViewModel().pageSource;
            // timeMax serves as the default end time and as the buffered length.
            int fallbackDuration = getPageViewModel().timeMax;

            if (mediaSource instanceof Audio) {
                mediaUri = ((Audio) mediaSource).uri;
                endMs = fallbackDuration;
            } else if (mediaSource instanceof VideoEditInfo) {
                mediaUri = ((VideoEditInfo) mediaSource).video.uri;

                for (AudioMixerItem mixerItem : ((VideoEditInfo) mediaSource).audioMixerItems) {
                    if (viewModel.listeners != null) {
                        // Each mixer item is added as a copy made by copyWithoutOriginal.
                        viewModel.listeners.add(mixerItem.copyWithoutOriginal());
                    }
                }

                if (viewModel.listeners != null) {
                    // The iterator's own remove drops items whose prepare() returns false without
                    // a ConcurrentModificationException.
                    Iterator<AudioMixerItem> iterator = viewModel.listeners.iterator();
                    while (iterator.hasNext()) {
                        AudioMixerItem mixerItem = (AudioMixerItem) iterator.next();
                        if (!mixerItem.prepare()) {
                            iterator.remove();
                        }
                    }
                }
                endMs = fallbackDuration;
            }

            if (baseLayer != null && baseLayer instanceof TextLayer) {
                MutableLiveData<Integer> startEndEvent = viewModel.startMs;
                TextLayer textLayer = (TextLayer) baseLayer;
                // A TextLayer supplies the saved range: bitmapWidth goes into startMs and
                // bitmapHeight into durationMs.
                startEndEvent.setValue(textLayer.bitmapWidth);
                viewModel.durationMs.setValue(textLayer.bitmapHeight);
            } else {
                // Without a TextLayer the range covers the whole media; for timeMax 15000 this is
                // 0..15000, which syncViewModelState later marks as isFirstLoad.
                viewModel.startMs.setValue(startMs);
                viewModel.durationMs.setValue(endMs);
            }

            viewModel.bufferedMs.setValue(fallbackDuration);
            viewModel.playRequest.setValue(Boolean.TRUE);

            if (mediaSource instanceof VideoEditInfo) {
                // Volume is stored as a percentage; 80 becomes 0.8f for ExoPlayer.
                viewModel.exoPlayer.setVolume((float) (((VideoEditInfo) mediaSource).video.volume / 100d));
                if (mediaUri != null) {
                    // The video path prepares ExoPlayer only when a URI exists; without one,
                    // ExoPlayer is left untouched.
                    viewModel.exoPlayer.setMediaItem(MediaItem.fromUri(mediaUri));
                    viewModel.exoPlayer.prepare();
                }
            } else {
                MediaPlayer playerRef = viewModel.mediaPlayer;
                // prepare() is called even when mediaUri is null. A failure is caught and only
                // logged, so a failed prepare leaves the player unprepared with no
                // completion listener.
                try {
                    if (mediaUri != null) {
                        playerRef.setDataSource(App.getAppContext(), mediaUri);
                    }
                    playerRef.prepare();
                    playerRef.setOnCompletionListener(new PlaybackCompletionListener(viewModel));
                } catch (java.io.IOException | RuntimeException exception) {
                    exception.printStackTrace();
                }
            }

            // Observers are attached after the values above are set; LiveData hands each new
            // observer the current value once the fragment is started, so they see the seeded
            // range.
            getWarpViewModel().bufferedMs.observe(this, new BufferedObserver(this, 4));
            getWarpViewModel().startMs.observe(this, new StartMsObserver(this, 4));
            getWarpViewModel().durationMs.observe(this, new DurationObserver(this, 5));
            getWarpViewModel().isPlaying.observe(this, new IndexedAudioObserver(this, 6));
            getWarpViewModel().positionMs.observe(this, new IndexedPhotoObserver(this, 7));
            getWarpViewModel().playRequest.observe(this, new PlayRequestObserver(this, 8));
        }
    }

    public final PlayerViewModel getWarpViewModel() {
        return (PlayerViewModel) warpViewModel.getValue();
    }

    public final PageViewModel getPageViewModel() {
        return (PageViewModel) pageViewModel.getValue();
    }

    public final void syncViewModelState() {
        // True only when the range spans the full media. With timeMax 10000, start 0 and end 10000
        // give true, and start 500 gives false. Both LiveData values must be non-null, or unboxing
        // throws.
        boolean isReset = getWarpViewModel().startMs.getValue() == 0
                && getWarpViewModel().durationMs.getValue() == getPageViewModel().timeMax;
        getPageViewModel().isFirstLoad = isReset;
        // pageIndex receives the start time and pageCount the end time.
        getPageViewModel().pageIndex = getWarpViewModel().startMs.getValue();
        getPageViewModel().pageCount = getWarpViewModel().durationMs.getValue();
    }

    @Override
    public boolean onLongClick(View view) {
        // Each branch turns ready on, records the held button and posts the runnable with no
        // delay, so the first step is immediate.
        if (Intrinsics.areEqual(view, getBinding().btnPlusRight)) {
            getWarpViewModel().ready = true;
            ImageView targetView = getBinding().btnPlusRight;
            currentView = targetView;
            handler.postDelayed(repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(view, getBinding().btnPlusLeft)) {
            getWarpViewModel().ready = true;
            ImageView targetView = getBinding().btnPlusLeft;
            currentView = targetView;
            handler.postDelayed(repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(view, getBinding().btnReduceRight)) {
            getWarpViewModel().ready = true;
            ImageView targetView = getBinding().btnReduceRight;
            currentView = targetView;
            handler.postDelayed(repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(view, getBinding().btnReduceLeft)) {
            getWarpViewModel().ready = true;
            ImageView targetView = getBinding().btnReduceLeft;
            currentView = targetView;
            handler.postDelayed(repeatRunnable, 0L);
        }

        // Returning true consumes the long press, so no click follows when the finger lifts; this
        // holds for any view, not only the four buttons.
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // On ACTION_UP or ACTION_CANCEL the repeating step stops.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            // Runs after plain taps too, so every release writes the seekbar's current start and
            // end into the view model.
            getWarpViewModel().startMs.setValue(getBinding().seekbar.getStartTime());
            getWarpViewModel().durationMs.setValue(getBinding().seekbar.getEndTime());
            getWarpViewModel().ready = false;
            // A null token removes every pending post on this handler, including the queued
            // repeat.
            handler.removeCallbacksAndMessages(null);
        }
        // Returning false leaves the button to do its own click and long-click handling.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        getWarpViewModel().pause();
    }
}
