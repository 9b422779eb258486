/*
 * Reads the media store's audio rows, newest first, and turns each row that has a path, a display
 * name, a nonzero duration and an accepted extension into an Audio item. Before the query it
 * writes the connectivity state into the shared LocalAudioState's showUnknown flag. That flag,
 * together with isVip and addRecent, decides whether state.unknownTrack is added to the result.
 * When it is added, it goes at index 6 if a seventh real track follows, or at the end if the list
 * holds 1 to 6 real tracks.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.net.ConnectivityManager
import android.provider.MediaStore
import app.media.model.Audio
import audio.util.AudioTitleCoroutine
import com.warptime.tiktokfilter.timewarpscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocalAudioQuery(
    private val state: LocalAudioState,
    private val addRecent: Boolean
) {

    suspend fun query(): ArrayList<Audio> {
        @Suppress("DEPRECATION")
        val networkInfo =
            (state.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
        // showUnknown is true only when there is an active network that is connected or
        // connecting; with no active network it is false.
        state.showUnknown = networkInfo?.isConnectedOrConnecting ?: false

        val audioList = ArrayList<Audio>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.BOOKMARK
        )
        // A null cursor returns the empty list, but showUnknown has already been updated.
        val cursor = state.context.contentResolver
            .query(state.mediaUri, projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")
            ?: return audioList

        // use closes the cursor even when getColumnIndexOrThrow throws IllegalArgumentException
        // because a column is missing.
        cursor.use { c ->
            val indexData = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val indexId = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val indexDisplayName = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val indexDuration = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val indexDateAdded = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val indexAlbum = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val indexArtist = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val indexBookmark = c.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)

            while (c.moveToNext()) {
                val id = c.getLong(indexId)
                // Rows without a path or a display name are skipped, since the path is needed for
                // the duration fallback and the extension check.
                val data = c.getString(indexData) ?: continue
                val name = c.getString(indexDisplayName) ?: continue
                val addedDate = c.getInt(indexDateAdded)
                var duration = c.getInt(indexDuration)

                // The media store may report no duration; read it from the file instead.
                if (duration == 0) {
                    // The fallback runs on the IO dispatcher, and its result is cast to Int, so a
                    // non-Int result throws ClassCastException.
                    duration = withContext(Dispatchers.IO) {
                        AudioTitleCoroutine(data, null).invokeSuspend(Unit) as Int
                    }
                }
                // Tracks whose duration is still 0 after the fallback are dropped.
                if (duration == 0) continue

                val audioUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )
                // A missing album or artist falls back to the localized unknown string, and a
                // missing bookmark falls back to an empty string.
                val album = c.getString(indexAlbum) ?: state.context.getString(R.string.unknown)
                val artist = c.getString(indexArtist) ?: state.context.getString(R.string.unknown)
                val bookmark = c.getString(indexBookmark) ?: ""

                var accepted = false
                // The extension runs from the last dot, so "/music/a.mp3" gives ".mp3", while
                // "/my.dir/track" gives ".dir/track" and is rejected. The match is case-sensitive,
                // and a path with no dot is rejected.
                if (data.contains(".")) {
                    val extension = data.substring(data.lastIndexOf("."))
                    for (item in LocalAudioState.audioExtensions) {
                        if (extension.contentEquals(item)) {
                            accepted = true
                            break
                        }
                    }
                }
                if (!accepted) continue

                // This insertion happens at most once, because after it the size is 7 or more and
                // never returns to 6; the unknown track therefore takes index 6, ahead of the
                // seventh real track.
                if (audioList.size == 6 &&
                    !state.isVip && addRecent && state.showUnknown
                ) {
                    audioList.add(state.unknownTrack)
                }

                audioList.add(
                    Audio(id, audioUri, data, name, duration, 0, album, artist, bookmark, 0, 0, false)
                )
            }
            c.close()
        }

        val size = audioList.size
        // With 1 to 6 real tracks the in-loop insertion never ran, so the unknown track is
        // appended; for example, 4 tracks become 5 items. An empty list gets nothing.
        if (size in 1..6) {
            if (!state.isVip && addRecent && state.showUnknown) {
                audioList.add(state.unknownTrack)
            }
        }
        return audioList
    }
}
