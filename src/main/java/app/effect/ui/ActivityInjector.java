/*
 * Injection entry point that the activity's generated component is cast to.
 */
package app.effect.ui;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

public interface ActivityInjector {
    void inject(AudioEffectActivity activity);
}
