/*
 * Entry point that the activity's component is cast to; ActivityContextListener calls inject at
 * most once per activity.
 */
package app.audiosearch.tasks;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;

public interface SearchAudioActivityInjector {
    void inject(SearchAudioActivity activity);
}
