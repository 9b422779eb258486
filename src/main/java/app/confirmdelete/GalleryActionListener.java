/*
 * Callbacks for cancelling a gallery action or choosing a Photo at a list position.
 */
package app.confirmdelete;

import app.media.model.Photo;

public interface GalleryActionListener {
    void onCancel();

    void onItemSelected(Photo item, int position);
}
