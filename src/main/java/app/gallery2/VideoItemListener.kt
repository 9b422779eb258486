/*
 * Forwards selection events from the video gallery to VideoFragment. A cleared selection refreshes
 * its selection controls, and a changed item starts deleting that video. On Android 11 (API 30)
 * and above, the deletion goes through the fragment's provider and permission launcher; older
 * versions show a confirmation dialog instead.
 */
package app.gallery2

import android.os.Build
import app.confirmdelete.ConfirmDeleteVideosFragment
import app.confirmdelete.GallerySelectionListener
import app.media.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoItemListener(private val fragment: VideoFragment) : GallerySelectionListener {
    override fun onSelectionCleared() {
        fragment.updateSelectionUi()
    }

    override fun onItemChanged(
        video: Video,
        position: Int
    ) {
        // Remember the position of the video being deleted
        fragment.lastPosition = position

        // The scope is not tied to the fragment's lifecycle, so the block can run after the
        // fragment's view is gone.
        CoroutineScope(Dispatchers.Main).launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Handle Android 11 and above (R+)
                fragment.localVideoProvider.removeVideo(
                    video.url,
                    fragment.permissionLauncher
                )
            } else {
                // Handle older version (below Android 11)
                ConfirmDeleteVideosFragment.newInstance(arrayListOf(video))
                    .show(fragment.childFragmentManager, "ConfirmRemoveDialog")
            }
        }
    }
}
