/*
 * Entry point on the activity component used to inject members into a VideoActivity.
 */
package app.hilt;

import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;

public interface VideoInjector {
    void injectVideo(VideoActivity videoActivity);

}
