/*
 * Declares the injection target that ActivityVipContextListener calls on the activity's generated
 * component.
 */
package app.vip;

import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

public interface VipEntryPoint {
    void inject(ActivityVip activityVip);
}
