/*
 * Member-injection entry point that the activity component is cast to in order to inject a
 * DetailVideoActivity.
 */
package app.hilt;

import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;

public interface DetailVideoInjector {
    void injectDetailVideo(DetailVideoActivity detailVideoActivity);
}
