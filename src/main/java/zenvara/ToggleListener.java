package zenvara;

/**
 * Told the new position (ms) of an audio seek bar, and whether the user moved it.
 */
public interface ToggleListener {
    void onToggle(int progress, boolean fromUser);
}
