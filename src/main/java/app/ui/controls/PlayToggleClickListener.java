package app.ui.controls;

import android.view.View;

import app.audiomixer.AudioMixerItem;
import app.sticker.StickerViewModel;
import app.sticker.VideoEditFragment;

/**
 * Click listener told apart by kind; kind 6 is the sticker time page's play button: it pauses a
 * playing preview, or plays the video and its music from where they stand and starts the position
 * updates.
 */
public final class PlayToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlayToggleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                StickerViewModel viewModel = ((VideoEditFragment) target).getControlViewModel();
                // playWhenReady is also true while buffering, so a click during buffering counts
                // as pausing.
                if (viewModel.player.getPlayWhenReady()) {
                    viewModel.pausePlayback();
                    return;
                }
                // Null means no music items; the video then plays alone.
                if (viewModel.stickerViews != null) {
                    for (AudioMixerItem item : viewModel.stickerViews) {
                        item.play();
                    }
                }
                viewModel.player.setPlayWhenReady(true);
                viewModel.playbackActive.setValue(true);
                // Posted only on the way to playing, so the position updates are not started twice
                // by repeated clicks.
                viewModel.getMainHandler().post(viewModel.positionUpdater);
                return;
        }
    }
}
