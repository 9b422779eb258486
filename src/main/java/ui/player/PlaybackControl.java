/*
 * Two-method contract for starting and pausing playback.
 */
package ui.player;

public interface PlaybackControl {
    void play();
    void pause();
}
