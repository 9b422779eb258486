package app.util2;

import java.util.Locale;

/**
 * Time labels of the audio lists and previews.
 */
public final class MathUtils {
    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour up; e.g. 65000 gives "01:05".
     */
    public static String formatTime(int millis) {
        // Integer division drops the leftover milliseconds, so 65999 still gives 01:05. Hours are
        // not capped.
        int seconds = millis / 1000;
        int hour = seconds / 3600;
        int minute = (seconds / 60) % 60;
        int second = seconds % 60;
        return hour != 0 ? String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second) : String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
