/*
 * Screen for adjusting the start and end time of a layered item over a video with a
 * CustomTimeSeekbar. Setup reads an ImageLayer from the arguments and copies its offsets into the
 * trimStart and trimEnd LiveData of a fragment-scoped StickerViewModel. It also copies and
 * prepares the audio mixer items and prepares the player from the export state of a shared
 * EditVideoViewModel. The +/- step buttons work in two ways: a tap goes through the click
 * listeners, and a long press starts seekRunnable, which repeats the step on the main handler.
 * Lifting the finger writes the seekbar's times back into the view model and stops the repeat.
 * onInitialize and onSetup read getBinding(), so the binding must already exist when they run.
 */
package app.sticker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerStateListener;
import app.audiosearch.tasks.SwitchObserver;
import app.binding.ChangeStickerTimeBinding;
import app.common.TrimEndObserver;
import app.editor.ImageLayer;
import app.media.model.VideoEditInfo;
import app.eventstore.IndexedAudioObserver;
import app.eventstore.ViewConsumer;
import androidx.viewbinding.ViewBindings;
import app.ads.binding.IndexedPhotoObserver;
import app.ads.binding.ItemsObserver;
import app.ads.binding.TrimStartObserver;
import app.click.ActionClickListener;
import app.click.SecondaryClickListener;
import app.ui.controls.ButtonClickListener;
import app.ui.controls.ActionClickListener3;
import app.ui.controls.IncrementClickListener;
import app.ui.controls.DecrementClickListener;
import app.ui.controls.PlayToggleClickListener;

import com.google.android.exoplayer2.MediaItem;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.item.CustomTimeSeekbar;
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel;

import java.util.Iterator;

import prefs.SharedPrefs;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VideoEditFragment extends HiltBaseFragment implements PlayerStateListener, View.OnTouchListener, View.OnLongClickListener {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Set by the component when the fragment is injected.
     */
    public SharedPrefs sharedPref;

    /**
     * Created on first getValue; the store and factory come from the RequireActivity providers,
     * not from this fragment.
     */
    public final Lazy editViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditVideoViewModel.class), new RequireActivityStoreProvider(this), new RequireActivityFactoryProvider(this));
    /**
     * Assigned in the constructor because its providers need a reference to this fragment.
     */
    public final Lazy controlViewModel;
    /**
     * Step button whose long press is in progress; seekRunnable compares against it. It stays null
     * until the first long press.
     */
    public View currentView;
    /**
     * Bound to the main looper so the repeated steps run on the UI thread and may touch the
     * seekbar.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Repeats the held button's step every 100 ms for as long as the long press lasts.
    public final Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            // Matches by the binding's view objects; a view that is none of the four buttons makes
            // the run skip the step but still reschedule.
            if (currentView.equals(((ChangeStickerTimeBinding) getBinding()).btnPlusLeft)) {
                ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.increaseStartTime();
            } else if (currentView.equals(((ChangeStickerTimeBinding) getBinding()).btnPlusRight)) {
                ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.increaseEndTime();
            } else if (currentView.equals(((ChangeStickerTimeBinding) getBinding()).btnReduceLeft)) {
                ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.decreaseStartTime();
            } else if (currentView.equals(((ChangeStickerTimeBinding) getBinding()).btnReduceRight)) {
                ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.decreaseEndTime();
            }
            // isPrepared is set true by onLongClick and false by onTouch on release, so this loop
            // runs for the duration of the hold. A hold of about one second gives the first step
            // plus roughly ten repeats.
            if (getControlViewModel().isPrepared) {
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Scopes the control view model to this fragment. OwnerFragmentProvider yields the fragment,
     * OwnerStoreProvider reads its store, and OwnerFactoryProvider uses its default factory,
     * falling back to this fragment's factory.
     */
    public VideoEditFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        controlViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StickerViewModel.class), new OwnerStoreProvider(ownerProducer),
                new OwnerFactoryProvider(ownerProducer, this));
    }

    @Override
    public void onProgress(final int position) {
        StickerViewModel stickerViewModel = getControlViewModel();
        stickerViewModel.trimEnd.setValue(position);
        Object trimEnd = stickerViewModel.trimEnd.getValue();
        // trimEnd was just set and is non-null. trimStart must already hold a value (onInitialize
        // sets it), or checkNotNull throws.
        Intrinsics.checkNotNull(trimEnd);
        final int trimEndU = ((Number) trimEnd).intValue();
        Object trimStart = stickerViewModel.trimStart.getValue();
        Intrinsics.checkNotNull(trimStart);
        final int trimStartU = ((Number) trimStart).intValue();
        final int diff = trimEndU - trimStartU;
        if (diff > 3000) {
            stickerViewModel.seekTo(position - 3000);
        }
    }

    // Binds every required child view; a missing one fails with its resource name.
    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent, so the layout root becomes the binding's root view.
        View view = getLayoutInflater().inflate(R.layout.fragment_change_sticker_time, null, false);
        // id always holds the last ID looked up, so a failed lookup reports the first missing view
        // by name.
        int id = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btn_ok;
            FrameLayout btnOk = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (btnOk != null) {
                id = R.id.btn_plus_left;
                ImageView btnPlusLeft = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnPlusLeft != null) {
                    id = R.id.btn_plus_right;
                    ImageView btnPlusRight = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (btnPlusRight != null) {
                        id = R.id.btn_reduce_left;
                        ImageView btnReduceLeft = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (btnReduceLeft != null) {
                            id = R.id.btn_reduce_right;
                            ImageView btnReduceRight = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (btnReduceRight != null) {
                                id = R.id.btn_toggle_play;
                                ImageView btnTogglePlay = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (btnTogglePlay != null) {
                                    id = R.id.layout_content;
                                    LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (layoutContent != null) {
                                        id = R.id.layout_header;
                                        ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (layoutHeader != null) {
                                            id = R.id.sb_custom_time;
                                            CustomTimeSeekbar sbCustomTime = (CustomTimeSeekbar) ViewBindings.findChildViewById(view, id);
                                            if (sbCustomTime != null) {
                                                id = R.id.tv_end_time;
                                                TextView tvEndTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvEndTime != null) {
                                                    id = R.id.tv_start_time;
                                                    TextView tvStartTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvStartTime != null) {
                                                        id = R.id.tv_total_time;
                                                        TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvTotalTime != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // succeed; the inflated root is cast to
                                                            // ConstraintLayout.
                                                            return new ChangeStickerTimeBinding((ConstraintLayout) view, btnClose, btnOk,
                                                                    btnPlusLeft, btnPlusRight, btnReduceLeft, btnReduceRight, btnTogglePlay,
                                                                    layoutContent, layoutHeader, sbCustomTime, tvEndTime, tvStartTime, tvTotalTime);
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
        // Falls through to here only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSelect(final int position) {
        getControlViewModel().seekTo(position);
    }

    @Override
    public void onInitialize() {
        // Without arguments or the parcelable, nothing is loaded, but the seekbar and step-button
        // listeners below are still attached.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ImageLayer media = arguments.getParcelable("arg_drawable_video_floating_item");
            if (media != null) {
                StickerViewModel controlViewModel = getControlViewModel();
                int videoDuration = getEditViewModel().getVideo().duration;
                // The shared export state must already hold a value here; checkNotNull throws
                // otherwise.
                final VideoEditInfo editInfo = (VideoEditInfo) getEditViewModel().exportState.getValue();
                Intrinsics.checkNotNull(editInfo);
                controlViewModel.currentSticker = media;
                // The layer's offsetX is the initial start and offsetY the initial end; the
                // seekbar is given the same pair further down.
                controlViewModel.trimStart.setValue(media.offsetX);
                controlViewModel.trimEnd.setValue(media.offsetY);
                controlViewModel.trimStart.setValue(media.offsetX);
                controlViewModel.duration.setValue(videoDuration);
                // Each mixer item is copied into stickerViews; when that list is null every item
                // is skipped.
                for (AudioMixerItem audio : editInfo.audioMixerItems) {
                    if (controlViewModel.stickerViews == null) continue;
                    controlViewModel.stickerViews.add(audio.copyWithoutOriginal());
                }

                if (controlViewModel.stickerViews != null) {
                    // Drops any copy whose prepare() returns false. Removal goes through the
                    // iterator so the loop does not throw ConcurrentModificationException.
                    for (Iterator audioIterator = controlViewModel.stickerViews.iterator(); audioIterator.hasNext();) {
                        final Object next = audioIterator.next();
                        AudioMixerItem item = (AudioMixerItem) next;
                        if (!item.prepare()) {
                            audioIterator.remove();
                        }
                    }
                }

                // Converts the stored 0–100 volume to the player's 0–1 scale, for example 80
                // becomes 0.8f.
                controlViewModel.player.setVolume((float) (((double) editInfo.video.volume) / 100));
                // The media item must be set before prepare() so the player loads this video's
                // URI.
                controlViewModel.player.setMediaItem(MediaItem.fromUri(editInfo.video.uri));
                controlViewModel.player.prepare();
                ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.setStartTime(media.offsetX);
                ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.setEndTime(media.offsetY);
            }
        }

        ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.setCustomTimeListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft.setOnTouchListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnPlusRight.setOnTouchListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnReduceRight.setOnTouchListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft.setOnTouchListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft.setOnLongClickListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnPlusRight.setOnLongClickListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnReduceRight.setOnLongClickListener(this);
        ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft.setOnLongClickListener(this);
    }

    @Override
    public void onSetup() {
        ((ChangeStickerTimeBinding) getBinding()).btnClose.setOnClickListener(new ButtonClickListener(this, 6));
        ((ChangeStickerTimeBinding) getBinding()).btnOk.setOnClickListener(new ActionClickListener3(this, 5));
        ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft.setOnClickListener(new ActionClickListener(this, 8));
        ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft.setOnClickListener(new SecondaryClickListener(this, 7));
        ((ChangeStickerTimeBinding) getBinding()).btnPlusRight.setOnClickListener(new IncrementClickListener(this, 6));
        ((ChangeStickerTimeBinding) getBinding()).btnReduceRight.setOnClickListener(new DecrementClickListener(this, 5));
        ((ChangeStickerTimeBinding) getBinding()).btnTogglePlay.setOnClickListener(new PlayToggleClickListener(this, 6));
        getControlViewModel().playPosition.observe(this, new SwitchObserver(this, 2));
    }

    @Override
    public void onReady() {
        // Observers tied to this fragment's lifecycle keep the views in step with the duration,
        // trim bounds, playback flags and tool height.
        getEditViewModel().toolHeight.observe(this, new ViewConsumer(this, 7));
        getControlViewModel().duration.observe(this, new ItemsObserver(this, 5));
        getControlViewModel().trimStart.observe(this, new TrimStartObserver(this, 5));
        getControlViewModel().trimEnd.observe(this, new TrimEndObserver(this, 6));
        getControlViewModel().playbackActive.observe(this, new IndexedAudioObserver(this, 7));
        getControlViewModel().playingState.observe(this, new IndexedPhotoObserver(this, 8));
    }

    public final EditVideoViewModel getEditViewModel() {
        // The first call creates or fetches the view model from its lazy; later calls return the
        // same instance.
        return (EditVideoViewModel) editViewModel.getValue();
    }

    public final StickerViewModel getControlViewModel() {
        return (StickerViewModel) controlViewModel.getValue();
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.equals(((ChangeStickerTimeBinding) getBinding()).btnPlusRight)) {
            getControlViewModel().isPrepared = true;
            currentView = ((ChangeStickerTimeBinding) getBinding()).btnPlusRight;
            handler.postDelayed(seekRunnable, 0);
        } else if (v.equals(((ChangeStickerTimeBinding) getBinding()).btnPlusLeft)) {
            getControlViewModel().isPrepared = true;
            currentView = ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft;
            handler.postDelayed(seekRunnable, 0);
        } else if (v.equals(((ChangeStickerTimeBinding) getBinding()).btnReduceRight)) {
            getControlViewModel().isPrepared = true;
            currentView = ((ChangeStickerTimeBinding) getBinding()).btnReduceRight;
            handler.postDelayed(seekRunnable, 0);
        } else if (v.equals(((ChangeStickerTimeBinding) getBinding()).btnReduceLeft)) {
            getControlViewModel().isPrepared = true;
            currentView = ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft;
            handler.postDelayed(seekRunnable, 0);
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // On release or cancel, the seekbar's current times become the view model's trim bounds.
        // removeCallbacksAndMessages(null) clears every pending post on this handler, which ends
        // the repeat loop.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            getControlViewModel().trimStart.setValue(((ChangeStickerTimeBinding) getBinding()).sbCustomTime.getStartTime());
            getControlViewModel().trimEnd.setValue(((ChangeStickerTimeBinding) getBinding()).sbCustomTime.getEndTime());
            getControlViewModel().isPrepared = false;
            handler.removeCallbacksAndMessages(null);
        }
        // Returning false leaves click and long-click handling to the view.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        getControlViewModel().pausePlayback();
    }

    @Override
    public void onPageChange(int position) {
        StickerViewModel stickerViewModel = getControlViewModel();
        stickerViewModel.trimStart.setValue(position);
        stickerViewModel.seekTo(position);
    }

    @Override
    public void onVisibility(boolean isPlayerVisible) {
        // Mirrors the player's visibility into playingState, which the IndexedPhotoObserver set in
        // onReady reacts to.
        getControlViewModel().playingState.setValue(isPlayerVisible);
    }
}
