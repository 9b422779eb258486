package app.gallery.loader

import app.media.LocalImageQuery
import app.media.QueryVideoSuspend
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel
import kotlinx.coroutines.withContext
import app.eventloop.h0_2

suspend fun GalleryViewModel.loadLocalData() {
    // Videos are queried only after images have been set, one after the other.
    images.setValue(withContext(h0_2.b) { LocalImageQuery(imageProvider) })
    videos.setValue(withContext(h0_2.b) { QueryVideoSuspend(videoProvider) })
}
