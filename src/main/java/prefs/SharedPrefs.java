package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, one SharedPreferences file shared with the code that opens
 * "preference_file_key" directly. VIP and premium are two flags, each written by its own screen.
 */
public final class SharedPrefs {

    public static final String FILE_NAME = "preference_file_key";
    public static final String KEY_VIP = "vip";
    public static final String KEY_PREMIUM = "premium";
    public static final String KEY_RATED = "rated";
    public static final String KEY_TIME_SHOW_DIALOG_RATE = "key_time_show_dialog_rate";
    public static final String KEY_OPEN_COUNT = "open_count";
    /** How long a dismissed rate prompt stays away. */
    public static final long RATE_INTERVAL_MS = 24 * 60 * 60 * 1000L;

    public final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        // Every instance opened with this name in the process shares one SharedPreferences object.
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean isVip() {
        return preferences.getBoolean(KEY_VIP, false);
    }

    public void setVip(boolean vip) {
        preferences.edit().putBoolean(KEY_VIP, vip).apply();
    }

    public boolean isPremium() {
        return preferences.getBoolean(KEY_PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        preferences.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    /** The prompt shows from the second open on, until the user has rated, and not within a day of a dismissal. */
    public boolean shouldShowRate() {
        // With no dismissal stored, the time is 0, so only the rated flag and the open count
        // decide.
        return !preferences.getBoolean(KEY_RATED, false)
                && preferences.getInt(KEY_OPEN_COUNT, 0) > 0
                && System.currentTimeMillis() - preferences.getLong(KEY_TIME_SHOW_DIALOG_RATE, 0L) >= RATE_INTERVAL_MS;
    }

    public void incrementOpenCount() {
        // apply() writes to disk asynchronously; the new value is readable from memory at once.
        preferences.edit().putInt(KEY_OPEN_COUNT, preferences.getInt(KEY_OPEN_COUNT, 0) + 1).apply();
    }
}
