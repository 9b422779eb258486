package com.torvozo.studio.p30_time_warp.app.observer;

import androidx.lifecycle.Observer;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import app.fragment.TrimDialogFragment;
import app.media.model.Audio;

/**
 * One observer for several screens, told apart by kind. Kind 9: the trim sheet's trimmed audio
 * takes the place of the selected track in the editor, and the sheet closes.
 */
public final class PositionObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public PositionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 9:
                TrimDialogFragment fragment = (TrimDialogFragment) target;
                // The sheet must be hosted by EditVideoActivity. requireActivity throws if the
                // fragment is detached.
                EditVideoActivity activity = (EditVideoActivity) fragment.requireActivity();
                // The value must be an Audio. The track is updated before dismiss, while the
                // fragment is still attached to its activity.
                activity.getBinding().addMusicView.updateAudio((Audio) value);
                fragment.dismiss();
                return;
            default:
        }
    }
}
