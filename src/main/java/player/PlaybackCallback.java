package player;

/**
 * Listener of the audio preview seek bar: told the position the user drags the handle to.
 */
public interface PlaybackCallback {
    void onSeek(int position);
}
