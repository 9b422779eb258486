/*
 * Ad completion callback: when the ad is dismissed, it opens DetailVideoActivity with the intent
 * built from the hosting VideoActivity and that activity's current video path.
 */
package app.hilt;

import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;

import ads2.AdCompletionCallback;

public final class DetailVideoNavigator implements AdCompletionCallback {
    public final VideoActivity activity;

    public DetailVideoNavigator(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.startActivity(DetailVideoActivity.createIntent(activity, activity.getVideoPath()));
    }
}
