/*
 * On the first context-available callback, injects the host by casting its generated component to
 * PhotoActivityInjector and the host to PhotoActivity.
 */
package app.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;

public class PhotoContextListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public PhotoContextListener(HiltActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivity hiltActivity = this.activity;
        // The flag is set before injecting, so later callbacks do nothing.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((PhotoActivityInjector) hiltActivity.generatedComponent()).injectPhotoActivity((PhotoActivity) this.activity);
        }
    }
}
