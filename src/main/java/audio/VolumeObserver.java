package audio;

import androidx.lifecycle.Observer;

import app.binding.FragmentVolumeVideoBinding;
import app.volume.VideoVolumeDialog;

/**
 * The video volume sheet's volume: shown as a percentage and applied to the looping preview.
 */
public final class VolumeObserver implements Observer<Integer> {
    public final VideoVolumeDialog dialog;

    public VolumeObserver(VideoVolumeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Integer volume) {
        ((FragmentVolumeVideoBinding) dialog.getBinding()).tvVolumeValue.setText(volume + "%");
        // The player gets the same value, so the label and the sound agree.
        dialog.getViewModel().player.setVolume(volume);
    }
}
