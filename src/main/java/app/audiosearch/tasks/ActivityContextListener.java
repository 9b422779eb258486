/*
 * Injects SearchAudioActivity when its context becomes available; the HiltActivity constructor
 * registers it, and the activity's injected flag makes injection happen only once.
 */
package app.audiosearch.tasks;

import android.content.Context;

import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        HiltActivity hiltActivity = this.activity;
        // The flag is set before inject runs, so a second callback on the same activity skips
        // injection.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((SearchAudioActivityInjector) hiltActivity.generatedComponent()).inject((SearchAudioActivity) hiltActivity);
        }
    }

    public ActivityContextListener(HiltActivity activity) {
        this.activity = activity;
    }
}
