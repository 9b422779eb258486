/*
 * Dispatches clicks by an integer kind to one of nine actions on a target cast per case, several
 * of them dismissals or back navigation. Kind 2 toggles mute on a detail screen, and kind 5 moves
 * a text dialog's pager to page 3. Kind 8 toggles select-all in a VideoFragment. It compares the
 * selected count with the adapter's video count to set the header icon, then gives every non-ad
 * video the same select flag and redraws those rows. Any kind outside 1 to 8 dismisses a
 * DisclaimerDialog.
 */
package app.listeners;

import android.view.View;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;

import app.binding.FragmentVideoBinding;
import app.binding.EditTextBinding;
import app.binding.DetailBinding;

import share.FileActionDialogFragment;
import app.dialog2.ConfirmWarningDialog;
import app.audiosearch.sheet.AddTextDialogFragment;
import app.sticker.StickerFragment;
import app.gallery2.VideoFragment;
import app.gallery.VideoAdapter;
import app.media.model.Video;
import app.dialog.DisclaimerDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;


public final class SecondaryClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SecondaryClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((FileActionDialogFragment) target).dismiss();
                return;
            case 2: {
                DetailVideoActivity activity = (DetailVideoActivity) target;
                // The flag is flipped first, and both the volume and the button read the new
                // value.
                boolean muted = activity.muted = !activity.muted;
                com.google.android.exoplayer2.Player player = activity.player;
                // With no player, the volume is left alone, but the button's selected state still
                // follows the flag.
                if (player != null) {
                    player.setVolume(muted ? 0.0F : 1.0F);
                }
                ((DetailBinding) activity.getBinding()).btnOnOffVolume.setSelected(activity.muted);
                return;
            }
            case 3:
                ((EditVideoActivity) target).onBackPressed();
                return;
            case 4:
                ((ConfirmWarningDialog) target).dismiss();
                return;
            case 5: {
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                EditTextBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(3);
                return;
            }
            case 6:
                ((StickerFragment) target).onDoneClick();
                return;
            case 7:
                ((GalleryActivity) target).onBackPressed();
                return;
            case 8: {
                VideoFragment fragment = (VideoFragment) target;
                VideoAdapter adapter = fragment.videoAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                ArrayList<Video> selected = adapter.getSelectedVideos();
                int size = selected.size();
                VideoAdapter adapter1 = fragment.videoAdapter;
                if (adapter1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                // The icon is chosen from the selection before it changes. When everything is
                // selected, the uncheck icon shows, because this click goes on to clear the
                // selection.
                if (size == adapter1.getVideoCount()) {
                    ((FragmentVideoBinding) fragment.getBinding()).imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck);
                } else {
                    ((FragmentVideoBinding) fragment.getBinding()).imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check);
                }
                VideoAdapter adapter2 = fragment.videoAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                int size1 = selected.size();
                VideoAdapter adapter3 = fragment.videoAdapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                // When everything is already selected, the click clears the selection instead
                boolean checkAll = true;
                // For example, 5 selected out of 5 gives checkAll false and clears every non-ad
                // video; 3 out of 5 gives true and selects them all.
                if (size1 == adapter3.getVideoCount()) {
                    checkAll = false;
                }
                int index = 0;
                // The manual index supplies the position for notifyItemChanged; the negative check
                // throws only on int overflow.
                for (Object item : adapter2.items) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Video video = (Video) item;
                    if (!video.admob) {
                        video.select = checkAll;
                        adapter2.notifyItemChanged(index);
                    }
                    index = next;
                }
                // The fragment refreshes its selection views after all flags and rows are updated.
                fragment.updateSelectionUi();
                return;
            }
            default:
                ((DisclaimerDialog) target).dismiss();
                return;
        }
    }
}
