/*
 * Performs field injection on the host the first time it reports an available context. It does
 * this by casting the host's generated component to GalleryActivityInjector, and it casts the host
 * itself to GalleryActivity, so any other host type throws ClassCastException.
 */
package app.confirmdelete;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;

public class GalleryContextListener implements OnContextAvailableListener {
    public final GalleryHiltActivity host;

    public GalleryContextListener(GalleryHiltActivity galleryHiltActivity) {
        this.host = galleryHiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GalleryHiltActivity galleryHiltActivity = this.host;
        // Setting the flag before injecting turns repeated context callbacks into no-ops.
        if (!galleryHiltActivity.injected) {
            galleryHiltActivity.injected = true;
            ((GalleryActivityInjector) galleryHiltActivity.generatedComponent()).injectGalleryActivity((GalleryActivity) this.host);
        }
    }
}
