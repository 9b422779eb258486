/*
 * Dispatches clicks by an integer kind to one of six actions on a target that each case casts to
 * the type it needs. The actions are a tab choice, cancelling an export, toggling playback,
 * opening media selection and moving a text dialog's pager. For any kind outside 1 to 5, the click
 * toggles manage mode in a VideoFragment. That toggle flips the view model's isEditing and
 * isManaging flags and swaps which header controls are visible. It then sets each non-ad video's
 * show flag and redraws those rows.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import app.filter.AppUtils;

import app.binding.FragmentVideoBinding;
import app.binding.EditTextBinding;

import app.ui.controls.ResolutionFragment;
import share.CancelExportDialog;
import app.audiosearch.sheet.AddTextDialogFragment;
import app.gallery2.VideoFragment;
import app.gallery.VideoAdapter;
import app.media.model.Video;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ResolutionFragment fragment = (ResolutionFragment) target;
                // Option 2 is stored before updateTabColors runs, so the refresh reads the new
                // choice.
                fragment.currentTab = 2;
                fragment.updateTabColors();
                return;
            }
            case 2: {
                CancelExportDialog dialog = (CancelExportDialog) target;
                // The activity serves as the listener only when it implements
                // ExportCancelListener; otherwise the dialog is dismissed without any callback.
                CancelExportDialog.ExportCancelListener listener = dialog.getActivity() instanceof CancelExportDialog.ExportCancelListener ? (CancelExportDialog.ExportCancelListener) dialog.getActivity() : null;
                if (listener != null) {
                    listener.onExportCancelled();
                }
                // The callback runs before dismiss, whether or not a listener was found.
                dialog.dismiss();
                return;
            }
            case 3:
                ((DetailVideoActivity) target).togglePlayback();
                return;
            case 4:
                ((EditVideoActivity) target).openMediaSelection();
                return;
            case 5: {
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                EditTextBinding binding = fragment.binding;
                if (binding == null) {
                    // Kotlin's uninitialized-property call always throws, so the following throw
                    // null is never reached; a null binding fails here instead of with a
                    // NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(1);
                return;
            }
            default: {
                VideoFragment fragment = (VideoFragment) target;
                MutableLiveData<Boolean> editing = fragment.getViewModel().isEditing;
                // checkNotNull throws if isEditing was never given a value, so the view model must
                // set it before the first click.
                Object editingValue = fragment.getViewModel().isEditing.getValue();
                Intrinsics.checkNotNull(editingValue);
                editing.setValue(!(Boolean) editingValue);
                // The branch reads isManaging before it is flipped further down, so TRUE here
                // means manage mode is being left.
                if (Intrinsics.areEqual(fragment.getViewModel().isManaging.getValue(), Boolean.TRUE)) {
                    // Leaving manage mode: hide the delete bar and clear every check mark
                    View layoutDelete = ((FragmentVideoBinding) fragment.getBinding()).layoutDelete;
                    layoutDelete.setVisibility(8);
                    View imgManage = ((FragmentVideoBinding) fragment.getBinding()).imgManage;
                    imgManage.setVisibility(8);
                    TextView tevManage = ((FragmentVideoBinding) fragment.getBinding()).tevManage;
                    AppUtils.show(tevManage);
                    VideoAdapter adapter = fragment.videoAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                        throw null;
                    }
                    // Rows with admob set keep their select flag; every other video is unchecked
                    // so no selection survives leaving manage mode.
                    for (Video video : adapter.items) {
                        if (!video.admob) {
                            video.select = false;
                        }
                    }
                } else {
                    RelativeLayout layoutDelete = ((FragmentVideoBinding) fragment.getBinding()).layoutDelete;
                    AppUtils.show(layoutDelete);
                    ImageView imgManage = ((FragmentVideoBinding) fragment.getBinding()).imgManage;
                    AppUtils.show(imgManage);
                    View tevManage = ((FragmentVideoBinding) fragment.getBinding()).tevManage;
                    tevManage.setVisibility(8);
                }
                VideoAdapter adapter = fragment.videoAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                Object managingValue = fragment.getViewModel().isManaging.getValue();
                Intrinsics.checkNotNull(managingValue);
                // selectionMode takes the negation of the old isManaging. For example, false
                // before the click makes selectionMode true and sets show to true on each non-ad
                // video.
                boolean selecting = adapter.selectionMode = !(Boolean) managingValue;
                int index = 0;
                for (Object item : adapter.items) {
                    int next = index + 1;
                    // index mirrors the adapter position passed to notifyItemChanged; the negative
                    // check trips only if the count overflowed int.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Video video = (Video) item;
                    if (!video.admob) {
                        video.show = selecting;
                        // Each non-ad row is notified on its own; ad rows are neither changed nor
                        // redrawn.
                        adapter.notifyItemChanged(index);
                    }
                    index = next;
                }
                MutableLiveData<Boolean> managing = fragment.getViewModel().isManaging;
                Object currentManaging = fragment.getViewModel().isManaging.getValue();
                Intrinsics.checkNotNull(currentManaging);
                // isManaging is flipped last, after the adapter was driven from its old value;
                // doing this earlier would invert selectionMode and the show flags.
                managing.setValue(!(Boolean) currentManaging);
                // The fragment refreshes its selection views once every flag and row has been
                // updated.
                fragment.updateSelectionUi();
                return;
            }
        }
    }
}
