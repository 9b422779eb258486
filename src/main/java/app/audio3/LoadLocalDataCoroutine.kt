package app.audio3

import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioViewModel.loadLocalData() {
    // Each query runs on IO, and its result is assigned back on the calling context.
    audioList.value = withContext(Dispatchers.IO) {
        queryLocalAudio(localAudioProvider, true)
    }
    // A null list skips the album and artist scans.
    val audioList = audioList.value ?: return

    audioGroupList.value = withContext(Dispatchers.IO) {
        scanAudioAlbums(audioList, localAudioProvider)
    }

    audioCategoryList.value = withContext(Dispatchers.IO) {
        scanArtistAlbums(audioList, localAudioProvider)
    }
}
