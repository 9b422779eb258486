package util;

import android.widget.SeekBar;

/**
 * View helpers of the editor.
 */
public final class ViewExtensions {
    /** Lets the user move the seek bar again once it has faded in. */
    public static void enableSeekBar(SeekBar seekBar) {
        seekBar.setEnabled(true);
    }
}
