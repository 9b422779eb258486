/*
 * Analytics listener that rewinds the player it was built with once playback ends, leaving the
 * video paused at position 0.
 */
package ui.player;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class PlaybackEndResetListener implements AnalyticsListener {

    public final ExoPlayer player;

    public PlaybackEndResetListener(ExoPlayer player) {
        this.player = player;
    }

    /**
     * State 4 is ExoPlayer's ended state; every other state is ignored.
     */
    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        // Playback reached its end: stop and rewind to the start
        if (state == 4) {
            // Clearing play-when-ready before the seek keeps the rewind from restarting playback
            // right away.
            player.setPlayWhenReady(false);
            ((BasePlayer) player).seekTo(0L);
        }
    }
}
