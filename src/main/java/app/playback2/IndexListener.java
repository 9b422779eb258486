/*
 * Callback that receives a new integer index whenever it changes.
 */
package app.playback2;

public interface IndexListener {
    void onIndexChanged(final int index);
}
