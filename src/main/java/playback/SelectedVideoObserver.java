package playback;

import androidx.lifecycle.Observer;

import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;

import app.media.model.Video;

/**
 * Observer shared by several screens; the kind selects the handler and the target is the screen
 * it acts on. Kind 4 opens the gallery's chosen video in the video detail screen.
 */
public final class SelectedVideoObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SelectedVideoObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Only kind 4 acts; it needs a GalleryActivity target and a Video value, or the casts
        // throw.
        switch (kind) {
            case 4: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Video video = (Video) value;
                // video.url is used as the file path the detail screen plays.
                galleryActivity.startActivity(DetailVideoActivity.createIntent(galleryActivity, video.url));
                return;
            }
        }
    }
}
