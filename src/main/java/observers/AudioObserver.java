package observers;

import androidx.lifecycle.Observer;

import app.audio.ui.AudioFragment;
import app.binding.FragmentHostBinding;
import app.media.model.Audio;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;

/**
 * Observer chosen by kind; the target must be the type its case casts it to.
 */
public final class AudioObserver implements Observer<Audio> {
    public final Object target;
    public final int kind;

    public AudioObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Audio audio) {
        // Kinds other than 5 ignore the value.
        switch (kind) {
            case 5: {
                // A selected audio opens the preview player at the bottom, unless one is showing.
                AudioActivity activity = (AudioActivity) target;
                // A null flag counts as showing, so nothing opens until the flag is set to false.
                if (Boolean.FALSE.equals(activity.getViewModel().showingPreview.getValue())) {
                    // replace swaps out any fragment already in the second container.
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(((FragmentHostBinding) activity.getBinding()).secondFragment.getId(), new AudioFragment())
                            .commit();
                }
                return;
            }
            default:
        }
    }
}
