package click;

import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.setting.FeedbackActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

/**
 * Click handler chosen by kind: 9 is the feedback screen's back button, 10 the VIP screen's
 * monthly plan, bought the way the yearly plan is.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Kind 9 needs a FeedbackActivity target and kind 10 an ActivityVip. Unknown kinds
            // fall to default and do nothing.
            case 9:
                ((FeedbackActivity) target).onBackPressed();
                return;
            case 10: {
                ActivityVip activity = (ActivityVip) target;
                // The product id must match the billing product exactly; the activity hosts the
                // purchase flow.
                activity.getBillingManager().purchase(activity, "monthly_app_features");
                return;
            }
            default:
        }
    }
}
