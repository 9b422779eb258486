package app.detail;

import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;

/**
 * The object returned by HiltActivity.generatedComponent() is cast to this type to inject a PhotoActivity once.
 */
public interface PhotoActivityInjector {
    void injectPhotoActivity(PhotoActivity photoActivity);
}
