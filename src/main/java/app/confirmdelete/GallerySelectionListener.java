/*
 * Callbacks for a Video changing at a list position and for clearing the selection.
 */
package app.confirmdelete;

import app.media.model.Video;

public interface GallerySelectionListener {
    void onItemChanged(Video item, int position);

    void onSelectionCleared();
}
