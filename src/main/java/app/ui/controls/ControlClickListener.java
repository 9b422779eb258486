package app.ui.controls;

import android.view.View;

import app.binding.FragmentVolumeVideoBinding;
import app.volume.VideoVolumeDialog;

/**
 * One click listener for several controls, told apart by kind. Kind 8: the video volume sheet's
 * reset puts the volume back to 100%.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ControlClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing; the target must be a VideoVolumeDialog.
        switch (kind) {
            case 8:
                VideoVolumeDialog dialog = (VideoVolumeDialog) target;
                // The stored volume and the slider are both set, so the two show the same value.
                dialog.getViewModel().volume.setValue(100);
                ((FragmentVolumeVideoBinding) dialog.getBinding()).sbVolume.setProgress(100);
                return;
            default:
        }
    }
}
