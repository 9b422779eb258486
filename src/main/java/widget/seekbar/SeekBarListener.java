/*
 * Callbacks for progress changes and for the start and end of tracking.
 */
package widget.seekbar;

public interface SeekBarListener {

    public void onProgressChanged(SeekBar2 seekBar, int progress, boolean fromUser);

    public void onStartTracking();

    public void onStopTracking();
}
