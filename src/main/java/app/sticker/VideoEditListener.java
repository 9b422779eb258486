/*
 * Callback through which a VideoEditFragment instance is handed to a listener.
 */
package app.sticker;

public interface VideoEditListener {
    void setFragmentListener(final VideoEditFragment photoEditFragment);
}
