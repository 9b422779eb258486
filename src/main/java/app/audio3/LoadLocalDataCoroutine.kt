/*
 * Loads local audio on the IO dispatcher, then builds album groupings and then artist groupings
 * from that list, publishing each result to the view model in that order.
 */
package app.audio3

import app.media.ArtistAlbumScanner
import app.media.AudioAlbumScanner
import app.media.LocalAudioQuery
import app.media.model.AudioAlbum
import app.media.model.AudioArtist
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioViewModel.loadLocalData() {
    audioList.value = withContext(Dispatchers.IO) {
        LocalAudioQuery(localAudioProvider, true).query()
    }
    // A missing query result stops here, so the album and artist lists keep their previous values.
    val audioList = audioList.value ?: return

    audioGroupList.value = withContext(Dispatchers.IO) {
        (AudioAlbumScanner(audioList, localAudioProvider, null).invokeSuspend(Unit) as ArrayList<AudioAlbum>)
    }

    audioCategoryList.value = withContext(Dispatchers.IO) {
        (ArtistAlbumScanner(audioList, localAudioProvider, null).invokeSuspend(Unit) as ArrayList<AudioArtist>)
    }
}
