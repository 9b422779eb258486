package app.observers;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.gallery.PhotoGalleryAdapter;
import app.gallery2.PhotoFragment;
import app.media.model.Photo;

/**
 * Observer shared by several screens; the kind selects the handler and the target is the screen
 * it acts on. Kind 8 shows the photo tab's image list.
 */
public final class ObserverWrapper implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 8: {
                // A null list leaves the adapter as it is.
                if (value == null) {
                    return;
                }
                PhotoGalleryAdapter adapter = ((PhotoFragment) target).getPhotoAdapter();
                // Only the cast to ArrayList is checked; the elements are taken to be Photo.
                ArrayList<Photo> photos = (ArrayList<Photo>) value;
                // value must not be the adapter's own list, since that list is cleared before the
                // copy.
                adapter.photos.clear();
                adapter.photos.addAll(photos);
                // New items follow the adapter's current selection mode.
                for (Photo photo : adapter.photos) {
                    photo.show = adapter.selectionMode;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
