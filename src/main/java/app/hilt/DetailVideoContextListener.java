/*
 * Performs Hilt member injection for the detail video activity once its context becomes available;
 * the injected flag makes any repeated callback do nothing.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;

public class DetailVideoContextListener implements OnContextAvailableListener {
    public final HiltDetailVideoActivity activity;

    public DetailVideoContextListener(HiltDetailVideoActivity hiltDetailVideoActivity) {
        this.activity = hiltDetailVideoActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltDetailVideoActivity hiltDetailVideoActivity = this.activity;
        if (!hiltDetailVideoActivity.injected) {
            // The flag is set before injecting. The casts require the component to implement
            // DetailVideoInjector and the activity to be a DetailVideoActivity, or a
            // ClassCastException is thrown.
            hiltDetailVideoActivity.injected = true;
            ((DetailVideoInjector) hiltDetailVideoActivity.generatedComponent()).injectDetailVideo((DetailVideoActivity) this.activity);
        }
    }
}
