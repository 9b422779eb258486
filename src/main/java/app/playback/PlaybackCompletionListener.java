/*
 * Makes MediaPlayer playback loop: on completion it pauses every mixer item of the owning
 * PlayerViewModel, seeks to 0 (which also moves the mixer items) and calls play again.
 */
package app.playback;

import android.media.MediaPlayer;

import app.audiomixer.AudioMixerItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerViewModel player;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerViewModel playerViewModel = this.player;
        Intrinsics.checkNotNullParameter(playerViewModel, "this$0");
        Iterable<AudioMixerItem> iterable = playerViewModel.listeners;
        if (iterable != null) {
            // The mixer items are paused before the seek and play, so the following calls restart
            // them in step with the main player.
            for (AudioMixerItem pause : iterable) {
                pause.pause();
            }
        }
        playerViewModel.seekTo(0);
        playerViewModel.play();
    }

    public PlaybackCompletionListener(PlayerViewModel playerViewModel) {
        this.player = playerViewModel;
    }
}
