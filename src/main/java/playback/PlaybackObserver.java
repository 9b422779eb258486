package playback;

import androidx.lifecycle.Observer;

import app.binding.FragmentVolumeVideoBinding;
import app.volume.VideoVolumeDialog;

/**
 * One observer of play positions, told apart by kind. Kind 2: the video volume sheet's trimmer
 * shows the preview's position (milliseconds) in its time label.
 */
public final class PlaybackObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public PlaybackObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                VideoVolumeDialog dialog = (VideoVolumeDialog) target;
                FragmentVolumeVideoBinding binding = (FragmentVolumeVideoBinding) dialog.getBinding();
                // The value must be a Number; fractions are truncated toward zero, e.g. 1234.9
                // becomes 1234.
                binding.videoTrimmer.position = ((Number) value).intValue();
                // Setting the field does not redraw, so the trimmer is repainted explicitly.
                binding.videoTrimmer.invalidate();
                return;
            default:
        }
    }
}
