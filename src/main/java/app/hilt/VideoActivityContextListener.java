/*
 * Injects VideoActivity's members through the Hilt component when the activity's context first
 * becomes available; the injected flag makes later callbacks skip injection.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;

public class VideoActivityContextListener implements OnContextAvailableListener {
    public final HiltVideoActivity activity;

    public VideoActivityContextListener(HiltVideoActivity hiltVideoActivity) {
        this.activity = hiltVideoActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        HiltVideoActivity hiltVideoActivity = this.activity;
        if (!hiltVideoActivity.injected) {
            // The component must implement VideoInjector and the activity must be a VideoActivity,
            // or the casts throw ClassCastException.
            hiltVideoActivity.injected = true;
            ((VideoInjector) hiltVideoActivity.generatedComponent()).injectVideo((VideoActivity) this.activity);
        }
    }
}
