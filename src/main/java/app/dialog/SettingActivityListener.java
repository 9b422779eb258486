/*
 * Context-available callback registered by the HiltSettingActivity constructor. On the first
 * callback it marks the activity as injected and injects it as a SettingActivity through the
 * component.
 */
package app.dialog;

import android.content.Context;

import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SettingActivityListener implements OnContextAvailableListener {
    public final HiltSettingActivity activity;

    public SettingActivityListener(HiltSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's flag keeps injection to a single run even if the callback repeats.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingActivityInjector) activity.generatedComponent()).injectSettingActivity(
                    (SettingActivity) activity);
        }
    }
}
