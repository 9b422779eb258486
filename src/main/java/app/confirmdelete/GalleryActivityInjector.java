/*
 * The activity component is cast to this type to inject a GalleryActivity.
 */
package app.confirmdelete;

import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;

public interface GalleryActivityInjector {
    void injectGalleryActivity(GalleryActivity galleryActivity);
}
