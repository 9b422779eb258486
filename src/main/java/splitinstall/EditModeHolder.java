package splitinstall;

/**
 * Which overlay panel the editor has open: true for text, false for stickers.
 */
public final class EditModeHolder {
    /**
     * Static, so one value is shared process-wide and is false again after a restart.
     */
    public static boolean isTextMode;
}
