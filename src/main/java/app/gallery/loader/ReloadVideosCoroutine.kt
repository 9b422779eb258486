/*
 * Queries local videos again on the IO dispatcher and sets them, but only in one state of ads and
 * permission.
 */
package app.gallery.loader

import app.media.QueryVideoSuspend
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun GalleryViewModel.reloadVideos() {
    // A null in either value fails both comparisons, so nothing is reloaded.
    if (isShowingAds.value == true && hasPermission.value == false) {
        videos.setValue(withContext(Dispatchers.IO) { QueryVideoSuspend(localVideoProvider)() })
    }
}
