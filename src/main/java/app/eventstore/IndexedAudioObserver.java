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
import app.util2.ViewBindings;
import app.binding.AudioPlayBinding;
import app.binding.ButtonBinding;
import app.binding.TrimFragmentBinding;
import app.binding.VideoEditBinding;
import app.sticker.VideoEditFragment;
import billing.BillingManager;
import billing.BillingManagerImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.player.BaseBindingFragment;
import ui.player.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Chooses its behaviour by mode, and the owner must be the type that branch casts it to.
 */
public final class IndexedAudioObserver implements j6.m_2.a_2, Observer, a7.b_2.c_2 {
    public final int mode;
    public final Object owner;

    public IndexedAudioObserver(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any mode other than 3, 5, 6 or 7 reaches this branch, which expects a TrimDialogFragment
        // owner and an Integer progress.
        switch (this.mode) {
            default:
                TrimDialogFragment trimDialogFragment = (TrimDialogFragment)this.owner;
                Integer progress = (Integer) obj;
                int defaultIndex = TrimDialogFragment.DUMMY_INDEX;
                Intrinsics.checkNotNullParameter(trimDialogFragment, "this$0");
                ((TrimFragmentBinding)trimDialogFragment.getBinding()).trimView.setProgressChanged(progress.intValue());
                TrimAudioViewModel viewModel = trimDialogFragment.getViewModel();
                // Floats hold whole numbers exactly only up to 16,777,216, so larger progress
                // values get rounded.
                float position = (long)progress.intValue();
                // Outside the selected range playback jumps back to its start.
                if (position < viewModel.cutProgress || position >= viewModel.startSeconds) {
                    viewModel.getPlayerWrapper().seekTo((int)viewModel.cutProgress);
                    return;
                }

                return;
                case 3:
                    // Shows the use button and the preview seek bar, and fills the panel with the
                    // selected audio's name and duration. The time label starts at zero out of the
                    // full duration.
                    AudioFragment audioFragment = (AudioFragment)this.owner;
                    Audio audio = (Audio) obj;
                    int defaultId = AudioFragment.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(audio, "selectedAudio");
                    FrameLayout frameLayout = ((AudioPlayBinding)audioFragment.requireBinding()).btnUse;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnUse");
                    q7.a_2.A(frameLayout);
                    AudioPreviewSeekBar audioPreviewSeekBar = ((AudioPlayBinding)audioFragment.requireBinding()).audioPreviewSeekbar;
                    Intrinsics.checkNotNullExpressionValue(audioPreviewSeekBar, "binding.audioPreviewSeekbar");
                    q7.a_2.A(audioPreviewSeekBar);
                    ((AudioPlayBinding)audioFragment.requireBinding()).tvName.setText(audio.name);
                    ((AudioPlayBinding)audioFragment.requireBinding()).tvDuration.setText(MathUtils.formatDuration(audio.duration));
                    ((AudioPlayBinding)audioFragment.requireBinding()).tvTime.setText(audioFragment.getString(R.string.duration_change, new Object[]{
                            MathUtils.formatDuration(0), MathUtils.formatDuration(audio.duration)
                    }));
                    // Starts empty and is shared with the PlayAudioCoroutine started below.
                    final Ref.ObjectRef<Bitmap> bitmapRef = new Ref.ObjectRef<>();
                    uf.u_2 dispatcher = uf.h0_2.b;
                    q7.a_2.l(b1.a_2.a(dispatcher), null, 0, new PlayAudioCoroutine(audio, bitmapRef, audioFragment, null), 3, null);
                    // The player is given the new URL only after the panel shows the new audio.
                    audioFragment.getPlayer().prepare(audio.url);
                    ((AudioPlayBinding)audioFragment.requireBinding()).audioPreviewSeekbar.setCutterListener(audioFragment);
                    ((AudioPlayBinding)audioFragment.requireBinding()).audioPreviewSeekbar.setDuration(audio.duration);
                    AudioViewModel audioViewModel = audioFragment.getAudioViewModel();
                    String str = audio.url;
                    // A missing view model throws here, before any loading starts.
                    Objects.requireNonNull(audioViewModel);
                    Intrinsics.checkNotNullParameter(str, "url");
                    q7.a_2.l(ViewBindings.getScope(audioViewModel), dispatcher, 0, new LoadAudioCoroutine(str, audioViewModel, null), 2, null);
                    return;
                    case 5:
                        AddTextDialogFragment addTextDialogFragment = (AddTextDialogFragment)this.owner;
                        Boolean fullWidth = (Boolean) obj;
                        AddTextDialogFragment.Companion companion = AddTextDialogFragment.Companion;
                        Intrinsics.checkNotNullParameter(addTextDialogFragment, "this$0");
                        Intrinsics.checkNotNullExpressionValue(fullWidth, "it");
                        addTextDialogFragment.setFullWidth(fullWidth.booleanValue());
                        return;
                        case 6:
                            BaseBindingFragment editTimeTextFragment = (EditTimeTextFragment)this.owner;
                            Boolean activated = (Boolean) obj;
                            int zero = EditTimeTextFragment.ZERO;
                            Intrinsics.checkNotNullParameter(editTimeTextFragment, "this$0");
                            ImageView imageView = ((ButtonBinding)editTimeTextFragment.requireBinding()).btnPlay;
                            Intrinsics.checkNotNullExpressionValue(activated, "it");
                            imageView.setActivated(activated.booleanValue());
                            return;
                            case 7:
                                BaseFragment videoEditFragment = (VideoEditFragment)this.owner;
                                Boolean playing = (Boolean) obj;
                                int defaultPosition = VideoEditFragment.DEFAULT_POSITION;
                                Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
                                ImageView playButton = ((VideoEditBinding)videoEditFragment.getBinding()).btnPlay;
                                Intrinsics.checkNotNullExpressionValue(playing, "it");
                                playButton.setActivated(playing.booleanValue());
        }
    }

    @Override
    public final void a(Object obj) {
        int playerConstant = com.google.android.exoplayer2.k_2.n0;
        ((com.google.android.exoplayer2.x_2.d_2)obj).Y(((m4.n0_2)this.owner).e);
    }

    /**
     * Tells the listener that billing is ready only when result.a is 0. Any other value, or a
     * missing listener, does nothing.
     */
    public final void onResultReady(o2.e_2 result) {
        final BillingManager billingManager = (BillingManagerImpl)this.owner;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        if (result.a == 0) {
            BillingManager.BillingListener billingListener = billingManager.listener;
            if (billingListener != null) {
                billingListener.onBillingReady();
            }
        }
    }

    /**
     * Puts the loaded ad into the first pending slot. This requires a live activity, a non-empty
     * item list and a pending slot that lies within the list.
     */
    @Override
    public final void b(a7.b_2 nativeAd) {
        PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity)this.owner;
        int defaultCode = PhotoPickerActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(photoPickerActivity, "this$0");
        if (!photoPickerActivity.isDestroyed() && !photoPickerActivity.items.isEmpty() && !photoPickerActivity.adPositions.isEmpty()) {
            Object firstPosition = photoPickerActivity.adPositions.get(0);
            Intrinsics.checkNotNullExpressionValue(firstPosition, "adPositions[0]");
            int firstAdPosition = ((Number)firstPosition).intValue();
            ArrayList objects = photoPickerActivity.items;
            // With 10 items, the slot must be at most 9.
            if (firstAdPosition <= objects.size() - 1) {
                objects = photoPickerActivity.items;
                Object entryPosition = photoPickerActivity.adPositions.get(0);
                Intrinsics.checkNotNullExpressionValue(entryPosition, "adPositions[0]");
                ListEntry listEntry = (ListEntry) objects.get(((Number)entryPosition).intValue());
                Intrinsics.checkNotNullExpressionValue(listEntry, "objects[adPositions[0]]");
                // A slot whose item is not an AdPlaceholderItem returns here without reaching
                // nativeAd.a().
                if (listEntry instanceof AdPlaceholderItem) {
                    objects = photoPickerActivity.items;
                    Object replacePosition = photoPickerActivity.adPositions.get(0);
                    Intrinsics.checkNotNullExpressionValue(replacePosition, "adPositions[0]");
                    int adPosition = ((Number)replacePosition).intValue();
                    objects.set(adPosition, new AdPlaceholderItem(nativeAd));
                    RecyclerView.Adapter adapter = photoPickerActivity.photoAdapter;
                    if (adapter != null) {
                        Object changedPosition = photoPickerActivity.adPositions.get(0);
                        Intrinsics.checkNotNullExpressionValue(changedPosition, "adPositions[0]");
                        adapter.notifyItemChanged(((Number)changedPosition).intValue());
                    }

                    // The list's get returns an Object, so remove(Object) runs and deletes the
                    // first equal value. Here that is the head, because the value came from index
                    // 0.
                    photoPickerActivity.adPositions.remove(photoPickerActivity.adPositions.get(0));
                    // After a slot is used, loading starts again for the remaining slots.
                    q7.a_2.l(photoPickerActivity.scope, null, 0, new LoadNativeAdsContinuation(photoPickerActivity, null), 3, null);
                    return;
                }

                return;
            }
        }

        // Reached when the activity is gone, either list is empty, or the slot lies past the end
        // of the list.
        nativeAd.a();
    }
}
