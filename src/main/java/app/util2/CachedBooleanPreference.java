/*
 * Boolean preference read from the store's shared preferences and cached in memory. The first
 * getValue loads the stored value, or the default, and later calls return the cache. setValue
 * writes through apply and updates the cache.
 */
package app.util2;

import android.content.SharedPreferences;

public final class CachedBooleanPreference {
    public final String key;
    public boolean loaded;
    public final PreferenceStore preferences;
    public final boolean defaultValue;
    public boolean value;

    public CachedBooleanPreference(PreferenceStore preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        l7.m_2.e(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        // loaded is not set here, so a first getValue after setValue still reads from the shared
        // preferences.
        this.value = value;
    }
}
