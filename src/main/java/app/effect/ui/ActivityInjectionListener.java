/*
 * Injects an effect activity's dependencies once its context becomes available. On the first
 * callback it sets the activity's injected flag and hands the activity to its generated component.
 * Any later callback returns early.
 */
package app.effect.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

public class ActivityInjectionListener implements OnContextAvailableListener{
    public final BaseEffectActivity parent;

    public ActivityInjectionListener(BaseEffectActivity parent) {
        this.parent=parent;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseEffectActivity parentinjected = parent;
        if (parentinjected.injected) {
            return;
        }
        // The flag is set before injecting. The next line's cast means the parent must really be
        // an AudioEffectActivity, or a ClassCastException is thrown.
        parent.injected = true;
        ((ActivityInjector) parent.generatedComponent()).inject((AudioEffectActivity) parent);

    }
}
