package app.ads.binding;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.audiosearch.sheet.AddTextDialogFragment;
import app.binding.TrimFragmentBinding;
import app.sticker.VideoEditFragment;
import app.textedit.EditTimeTextFragment;
import remoteconfig.FirebaseRemoteConfig;
import ui.player.BaseBottomSheetFragment;

/**
 * One class for several small callbacks, told apart by index. Index 2 is the activate step of
 * MainActivity's Remote Config fetch-and-activate: once the fetch succeeds, the fetched values
 * become the active ones. Indices 6 to 9 are observers of other screens' values (6 to 8 the text
 * and sticker editors; 9: the trim sheet's export stopped, so its content shows again).
 */
public final class IndexedPhotoObserver implements SuccessContinuation<Void, Boolean>, Observer<Object> {

    public final Object owner;

    public final int index;

    public IndexedPhotoObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * Used as the success continuation with index 2. The owner must be the FirebaseRemoteConfig
     * whose fetch succeeded. The returned task yields true when new values were activated.
     */
    @Override
    public Task<Boolean> then(Void unused) {
        return ((FirebaseRemoteConfig) owner).activate();
    }

    @Override
    public void onChanged(Object value) {
        // Indices without a case here, such as 2, ignore the value.
        switch (index) {
            case 6:
                // A new text opacity redraws the add-text sheet's preview text.
                ((AddTextDialogFragment) owner).updateTextColor();
                return;
            case 7:
                // The preview's playback position moves the text time page's cursor.
                ((EditTimeTextFragment) owner).getBinding().seekbar.setCurrentProgress((Integer) value);
                return;
            case 8:
                // While the sticker time seek bar is dragged the preview pauses.
                if ((Boolean) value) {
                    ((VideoEditFragment) owner).getControlViewModel().pausePlayback();
                }
                return;
            case 9:
                ((TrimFragmentBinding) ((BaseBottomSheetFragment<?>) owner).getBinding()).layoutContent.setVisibility(View.VISIBLE);
                return;
            default:
        }
    }
}
