/*
 * One LiveData observer class shared by four screens. The index given at construction picks the
 * branch, and the target must be the type that branch casts to, or onChanged throws
 * ClassCastException. Index 0 puts a new preview fragment into the search activity when an audio
 * arrives and no preview is showing. Index 1 applies a shadow to AddTextDialogFragment's text
 * preview. Index 2 keeps the sticker time seek bar inside the trim range. Any other index updates
 * which text layer is selected in TextEditFragment.
 */
package app.audiosearch.tasks;

import androidx.lifecycle.Observer;

import databinding.ActivitySearchAudioBinding;
import app.binding.EditTextBinding;
import app.binding.ChangeStickerTimeBinding;
import app.media.model.Audio;
import app.overlay.OverlayItem;
import app.overlay.TextStyle;
import app.editor2.TextEditAdapter;
import app.editor.TextLayer;
import feature.text.TextEditFragment;
import app.audiosearch.sheet.AddTextDialogFragment;
import app.sticker.VideoEditFragment;
import app.sticker.StickerViewModel;
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.item.CustomTimeSeekbar;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SwitchObserver implements Observer {
    public final int switching_field;
    /**
     * Typed Object because each branch casts it to its own screen type.
     */
    public final Object target;

    public SwitchObserver(Object field, int switching_field) {
        this.switching_field = switching_field;
        target = field;
    }

    // The index chooses which observed value and target this instance handles
    @Override
    public final void onChanged(Object event) {
        int switching_field = this.switching_field;
        Unit unit = null;
        switch (switching_field) {
            case 0: {
                SearchAudioActivity activity = (SearchAudioActivity) target;
                Audio audio = (Audio) event;
                int classInit = SearchAudioActivity.CLASS_INIT;
                // areEqual with FALSE means a null showingPreview does not count as FALSE, so
                // nothing is added until the flag has been set.
                if (Intrinsics.areEqual(activity.getViewModel().showingPreview.getValue(), Boolean.FALSE)) {
                    // replace removes any fragment already in the container; commit schedules the
                    // transaction instead of running it at once.
                    activity.getSupportFragmentManager().beginTransaction().replace(((ActivitySearchAudioBinding) activity.getBinding()).fragmentContainer.getId(), new SearchAudioFragment()).commit();
                }
                return;
            }
            case 1: {
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                TextStyle.Shadow shadow = (TextStyle.Shadow) event;
                AddTextDialogFragment.Companion companion = AddTextDialogFragment.Companion;
                EditTextBinding binding = fragment.binding;
                // Throws when the dialog's binding is not set, so this observer must only fire
                // while that binding exists.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Radius, offsets and colour are passed straight from the style to the preview
                // text.
                binding.tvPreview.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
                return;
            }
            case 2: {
                VideoEditFragment fragment = (VideoEditFragment) target;
                Integer integer = (Integer) event;
                int classInit = VideoEditFragment.DEFAULT_POSITION;
                CustomTimeSeekbar seekbar = ((ChangeStickerTimeBinding) fragment.getBinding()).sbCustomTime;
                StickerViewModel viewModel = fragment.getControlViewModel();
                int position = integer;
                Object startValue = viewModel.trimStart.getValue();
                // Both trim bounds must already be set; checkNotNull throws if either is null.
                Intrinsics.checkNotNull(startValue);
                int startTime = ((Number) startValue).intValue();
                Object endValue = viewModel.trimEnd.getValue();
                Intrinsics.checkNotNull(endValue);
                int endTime = ((Number) endValue).intValue();
                // Outside the selected range the position jumps back to the start
                if (position < startTime) {
                    // Example: with trim 1000 to 5000, a position of 500 seeks to 1000 and the bar
                    // shows 1000.
                    viewModel.seekTo(startTime);
                    position = startTime;
                } else if (position > endTime) {
                    // Past the end it also returns to startTime, not endTime: with trim 1000 to
                    // 5000, a position of 6000 becomes 1000.
                    viewModel.seekTo(startTime);
                    position = startTime;
                }
                // In-range positions pass through unchanged; for example, 3000 stays 3000.
                seekbar.setCurrentProgress(position);
                return;
            }
            default: {
                TextEditFragment dialog = (TextEditFragment) target;
                OverlayItem selectedItem = (OverlayItem) event;
                int classInit = TextEditFragment.DUMMY_INDEX;
                TextEditAdapter adapter = dialog.subTitleAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subTitleAdapter");
                    throw null;
                }
                // Marks only the layer equal to the selected item. Setting unit skips the reset
                // loop below.
                if (selectedItem != null) {
                    Iterator<TextLayer> iterator = adapter.items.iterator();
                    while (iterator.hasNext()) {
                        TextLayer item = iterator.next();
                        item.selected = Intrinsics.areEqual(item, selectedItem);
                    }
                    unit = Unit.INSTANCE;
                }
                // A null selection clears the selected flag on every layer.
                if (unit == null) {
                    Iterator<TextLayer> iterator = adapter.items.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().selected = false;
                    }
                }
                // Both paths change flags on many items, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
