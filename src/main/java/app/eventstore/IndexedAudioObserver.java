/*
 * Routes observed value changes, a billing result and a loaded native ad to the object held in
 * owner. onChanged chooses by mode: 3 shows and starts previewing a selected audio, 5 and 6 pass a
 * boolean to a text dialog and a play toggle, 7 sets a play button's state, and any other value is
 * treated as trim progress. onResultReady expects a BillingManager and onNativeAdLoaded a
 * PhotoPickerActivity, so owner must have the type its path casts it to, or a ClassCastException
 * follows.
 */
package app.eventstore;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.customview.audio_preview.AudioPreviewSeekBar;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel;

import app.ads.AdPlaceholderItem;
import app.ads.ListEntry;
import app.audio.ui.AudioFragment;
import app.audio.ui.PlayAudioCoroutine;
import app.audio3.LoadAudioCoroutine;
import app.audiosearch.sheet.AddTextDialogFragment;
import app.fragment.TrimDialogFragment;
import app.media.model.Audio;
import app.photopicker.LoadNativeAdsContinuation;
import app.textedit.EditTimeTextFragment;
import app.util2.MathUtils;
import app.filter.AppUtils;
import app.binding.AudioPlayBinding;
import app.binding.ButtonBinding;
import app.binding.TrimFragmentBinding;
import app.binding.ChangeStickerTimeBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import app.sticker.VideoEditFragment;
import billing.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.nativead.NativeAd;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.player.BaseBindingFragment;
import ui.player.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class IndexedAudioObserver implements Observer, NativeAd.OnNativeAdLoadedListener {
    /**
     * Selects the branch of onChanged; values other than 3, 5, 6 and 7 fall to the trim-progress
     * branch.
     */
    public final int mode;
    /**
     * The screen or manager this instance acts on; each path casts it to its own type.
     */
    public final Object owner;

    public IndexedAudioObserver(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            default:
                TrimDialogFragment trimDialogFragment = (TrimDialogFragment)this.owner;
                Integer progress = (Integer) obj;
                int defaultIndex = TrimDialogFragment.DUMMY_INDEX;
                Intrinsics.checkNotNullParameter(trimDialogFragment, "this$0");
                ((TrimFragmentBinding)trimDialogFragment.getBinding()).sbTrimAudio.setProgressChanged(progress.intValue());
                // The seek bar is moved first, so it shows the new progress even when playback is
                // sent back below.
                TrimAudioViewModel viewModel = trimDialogFragment.getTrimViewModel();
                // The progress int widens to long and then to float only so it can be compared
                // with cutProgress and startSeconds.
                float position = (long)progress.intValue();
                // Outside the selected range playback jumps back to its start.
                if (position < viewModel.cutProgress || position >= viewModel.startSeconds) {
                    // Example: with cutProgress 2000 and startSeconds 8000, progress 9000 fails
                    // the second test and seeks to 2000, while 5000 passes both tests and playback
                    // goes on.
                    viewModel.getPlayerWrapper().seekTo((int)viewModel.cutProgress);
                    return;
                }

                return;
                case 3:
                    // Selecting an audio reveals the use button and preview seek bar, then fills
                    // in the name, the duration and a time label that starts at zero out of the
                    // full duration.
                    AudioFragment audioFragment = (AudioFragment)this.owner;
                    Audio audio = (Audio) obj;
                    int defaultId = AudioFragment.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(audio, "selectedAudio");
                    FrameLayout frameLayout = ((AudioPlayBinding)audioFragment.getBinding()).btnUse;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnUse");
                    AppUtils.show(frameLayout);
                    AudioPreviewSeekBar audioPreviewSeekBar = ((AudioPlayBinding)audioFragment.getBinding()).audioPreviewSeekBar;
                    Intrinsics.checkNotNullExpressionValue(audioPreviewSeekBar, "binding.audioPreviewSeekbar");
                    AppUtils.show(audioPreviewSeekBar);
                    ((AudioPlayBinding)audioFragment.getBinding()).tvName.setText(audio.name);
                    ((AudioPlayBinding)audioFragment.getBinding()).tvDuration.setText(MathUtils.formatTime(audio.duration));
                    ((AudioPlayBinding)audioFragment.getBinding()).tvTime.setText(audioFragment.getString(R.string.duration_change, new Object[]{
                            MathUtils.formatTime(0), MathUtils.formatTime(audio.duration)
                    }));
                    // A shared reference cell handed to PlayAudioCoroutine, so the coroutine and
                    // this method refer to the same holder.
                    final Ref.ObjectRef<Bitmap> bitmapRef = new Ref.ObjectRef<>();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // This job runs in a new scope built on the IO dispatcher, not in the
                    // fragment's or the view model's scope.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PlayAudioCoroutine(audio, bitmapRef, audioFragment).invoke(continuation));
                    // The player source and the seek bar's listener and duration are set right
                    // away on the calling thread, without waiting for either coroutine.
                    audioFragment.getPlayer().setSource(audio.url);
                    ((AudioPlayBinding)audioFragment.getBinding()).audioPreviewSeekBar.setCutterListener(audioFragment);
                    ((AudioPlayBinding)audioFragment.getBinding()).audioPreviewSeekBar.setDuration(audio.duration);
                    AudioViewModel audioViewModel = audioFragment.getAudioViewModel();
                    String str = audio.url;
                    Objects.requireNonNull(audioViewModel);
                    Intrinsics.checkNotNullParameter(str, "url");
                    // The view model's load of the same url runs in its viewModelScope on the IO
                    // dispatcher, which is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(audioViewModel), dispatcher, CoroutineStart.DEFAULT, new LoadAudioCoroutine(str, audioViewModel, null));
                    return;
                    // Case 5 forwards a boolean to the text dialog's width setting; a null value
                    // fails the not-null check before the call.
                    case 5:
                        AddTextDialogFragment addTextDialogFragment = (AddTextDialogFragment)this.owner;
                        Boolean fullWidth = (Boolean) obj;
                        AddTextDialogFragment.Companion companion = AddTextDialogFragment.Companion;
                        Intrinsics.checkNotNullParameter(addTextDialogFragment, "this$0");
                        Intrinsics.checkNotNullExpressionValue(fullWidth, "it");
                        addTextDialogFragment.setFullWidth(fullWidth.booleanValue());
                        return;
                        // Case 6 mirrors a boolean onto the edit-time screen's toggle button as
                        // its activated state.
                        case 6:
                            BaseBindingFragment editTimeTextFragment = (EditTimeTextFragment)this.owner;
                            Boolean activated = (Boolean) obj;
                            int zero = EditTimeTextFragment.ZERO;
                            Intrinsics.checkNotNullParameter(editTimeTextFragment, "this$0");
                            ImageView imageView = ((ButtonBinding)editTimeTextFragment.getBinding()).btnTogglePlay;
                            Intrinsics.checkNotNullExpressionValue(activated, "it");
                            imageView.setActivated(activated.booleanValue());
                            return;
                            // Case 7 does the same for the sticker-time toggle on
                            // VideoEditFragment; as the last case it needs no return.
                            case 7:
                                BaseFragment videoEditFragment = (VideoEditFragment)this.owner;
                                Boolean playing = (Boolean) obj;
                                int defaultPosition = VideoEditFragment.DEFAULT_POSITION;
                                Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
                                ImageView playButton = ((ChangeStickerTimeBinding)videoEditFragment.getBinding()).btnTogglePlay;
                                Intrinsics.checkNotNullExpressionValue(playing, "it");
                                playButton.setActivated(playing.booleanValue());
        }
    }

    /**
     * Tells the listener of a purchase only when its acknowledgement code is 0. Any other value, or a
     * missing listener, does nothing.
     */
    public final void onResultReady(BillingResult result) {
        // The listener is read when the result arrives, not when this object was built, so
        // whichever listener is set at that moment is called. A response code of 0 is the billing
        // library's OK value.
        final BillingManager billingManager = (BillingManager)this.owner;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        if (result.getResponseCode() == 0) {
            BillingManager.BillingListener billingListener = billingManager.listener;
            if (billingListener != null) {
                billingListener.onPurchaseSuccess();
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity)this.owner;
        Intrinsics.checkNotNullParameter(photoPickerActivity, "this$0");
        // When the activity is destroyed or either list is empty, the ad cannot be placed and is
        // destroyed at the end of the method.
        if (!photoPickerActivity.isDestroyed() && !photoPickerActivity.items.isEmpty() && !photoPickerActivity.adPositions.isEmpty()) {
            Object firstPosition = photoPickerActivity.adPositions.get(0);
            Intrinsics.checkNotNullExpressionValue(firstPosition, "adPositions[0]");
            int firstAdPosition = ((Number)firstPosition).intValue();
            ArrayList objects = photoPickerActivity.items;
            // Positions past the end of items also lead to destroy: with 10 items, a first
            // position of 12 fails 12 <= 9.
            if (firstAdPosition <= objects.size() - 1) {
                objects = photoPickerActivity.items;
                Object entryPosition = photoPickerActivity.adPositions.get(0);
                Intrinsics.checkNotNullExpressionValue(entryPosition, "adPositions[0]");
                ListEntry listEntry = (ListEntry) objects.get(((Number)entryPosition).intValue());
                Intrinsics.checkNotNullExpressionValue(listEntry, "objects[adPositions[0]]");
                // If the entry at that position is not a placeholder, the method returns without
                // placing or destroying the ad.
                if (listEntry instanceof AdPlaceholderItem) {
                    objects = photoPickerActivity.items;
                    Object replacePosition = photoPickerActivity.adPositions.get(0);
                    Intrinsics.checkNotNullExpressionValue(replacePosition, "adPositions[0]");
                    int adPosition = ((Number)replacePosition).intValue();
                    // Example: with adPositions [3, 8] and a placeholder at items[3], the ad
                    // replaces entry 3, the adapter redraws row 3 and adPositions becomes [8].
                    objects.set(adPosition, new AdPlaceholderItem(nativeAd));
                    // The adapter may still be null; the list is updated either way and only the
                    // redraw is skipped.
                    RecyclerView.Adapter adapter = photoPickerActivity.adapter;
                    if (adapter != null) {
                        Object changedPosition = photoPickerActivity.adPositions.get(0);
                        Intrinsics.checkNotNullExpressionValue(changedPosition, "adPositions[0]");
                        adapter.notifyItemChanged(((Number)changedPosition).intValue());
                    }

                    // Passing the element rather than the index 0 selects remove(Object), which
                    // drops the first equal value, here the head.
                    photoPickerActivity.adPositions.remove(photoPickerActivity.adPositions.get(0));
                    // Each placed ad starts LoadNativeAdsContinuation in the activity's lifecycle
                    // scope, which is cancelled when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(photoPickerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNativeAdsContinuation(photoPickerActivity, null));
                    return;
                }

                return;
            }
        }

        nativeAd.destroy();
    }
}
