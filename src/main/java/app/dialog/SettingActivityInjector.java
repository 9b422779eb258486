/*
 * Injection entry point that SettingActivityListener casts the activity component to and calls
 * once.
 */
package app.dialog;

import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity activity);
}
