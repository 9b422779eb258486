/*
 * Callback for three playback transitions: play, pause and stop.
 */
package app.playback2;

public interface PlaybackListener {
    void onPlay();
    void onPlaybackPaused();
    void onPlaybackStopped();
}
