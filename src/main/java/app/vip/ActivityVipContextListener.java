/*
 * Runs injection for an ActivityVip once its context becomes available, going through the
 * activity's generated component.
 */
package app.vip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

public class ActivityVipContextListener implements OnContextAvailableListener {
    public final BaseVipActivity activity;

    public ActivityVipContextListener(BaseVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback on the same instance skips
            // injection; the cast requires the activity to be an ActivityVip.
            activity.injected = true;
            ((VipEntryPoint) activity.generatedComponent()).inject((ActivityVip) activity);
        }
    }
}
