/*
 * Queries local images and then local videos on the IO dispatcher, one after the other, and sets
 * each list on the calling context.
 */
package app.gallery.loader

import app.media.LocalImageQuery
import app.media.QueryVideoSuspend
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun GalleryViewModel.loadLocalData() {
    images.setValue(withContext(Dispatchers.IO) { LocalImageQuery(localImageProvider).query() })
    // Videos are only queried once the image list has been set.
    videos.setValue(withContext(Dispatchers.IO) { QueryVideoSuspend(localVideoProvider)() })
}
