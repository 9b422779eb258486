/*
 * Queries local audio on the IO dispatcher, then assigns the result to searchResults in the
 * calling coroutine's context.
 */
package app.audiosearch.tasks

import app.media.LocalAudioQuery
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchAudioViewModel.loadLocalData() {
    searchResults.value = withContext(Dispatchers.IO) {
        LocalAudioQuery(localAudioProvider, false).query()
    }
}
