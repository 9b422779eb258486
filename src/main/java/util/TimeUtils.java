package util;

import java.util.Locale;

/**
 * Time labels of the text and sticker lists and the time seek bar: milliseconds as mm:ss, or
 * hh:mm:ss from one hour up (3725000 gives 01:02:05).
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(int ms) {
        // Each unit is cut from the same total, so 3725000 ms gives 5 s, 2 min and 1 h.
        int seconds = ms / 1000 % 60;
        int minutes = ms / 60000 % 60;
        int hours = ms / 3600000;
        if (hours != 0) {
            // Locale.US keeps ASCII digits whatever the device's locale.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
