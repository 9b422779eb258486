/*
 * Lists the videos saved under a fixed subfolder of the shared Movies directory, newest first, as
 * Video items. It records network connectivity on the provider, makes sure the folder exists,
 * queries MediaStore for rows whose path starts with that folder, fills in missing durations,
 * keeps only files with an accepted extension, and finally inserts the provider's placeholder item
 * when the user is not vip and the device is online.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.media.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class QueryVideoSuspend(private val provider:LocalVideoProvider) {

    suspend operator fun invoke(): ArrayList<Video>? =
        withContext(Dispatchers.IO) {
            val connectivityManager = provider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Stored on the provider, so connected reflects the most recent run of this query.
            provider.connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            val parent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(
                    Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_MOVIES + "/timewarpscan"
                )
            } else {
                File(
                    Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_MOVIES + "/timewarpscan"
                )
            }
            // The leading slash still resolves inside parent, giving a "video" folder under the
            // Movies subfolder.
            val file = File(parent, "/video")

            // mkdirs returns false when the folder already exists, so both branches leave it in
            // place unless creation fails.
            if (file.mkdirs()) {
            } else {
                file.mkdirs()
            }

            val photos = ArrayList<Video>()
            val cursor: Cursor?
            val projection = arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED
            )
            val sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"
            // A LIKE prefix on the absolute path, so ".../video%" also matches nested folders and
            // sibling folders such as "video2".
            cursor = provider.context.contentResolver.query(
                provider.contentUri, projection,
                MediaStore.Video.Media.DATA + " LIKE ?",
                arrayOf("$file%"),
                sortOrder
            )
            cursor?.use {
                val columnIndexID = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns._ID
                    )
                val column_index_data = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DATA
                    )
                val column_index_name = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DISPLAY_NAME
                    )
                val duration_colum_index = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DURATION
                    )
                val column_index_date = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DATE_ADDED
                    )
                // The cursor starts before the first row, so every row is visited, in DATE_ADDED
                // descending order.
                while (it.moveToNext()) {
                    val imageId = it.getLong(columnIndexID)
                    val fileName = it.getString(column_index_data) ?: continue
                    val name = it.getString(column_index_name) ?: continue
                    val dateTaken = it.getInt(column_index_date)
                    var duration = it.getInt(duration_colum_index)
                    if (duration == 0) {
                        duration = VideoDurationQuery(fileName, null).invokeSuspend(Unit) as Int
                    }
                    // Videos whose duration is still unknown are skipped
                    if (duration != 0) {
                        val thumb = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, imageId
                        )
                        var endsWith = false
                        if (fileName.contains(".")) {
                            // The extension starts at the first dot in the whole path, so a path
                            // ending in "clip.final.mp4" with no earlier dot gives ".final.mp4"
                            // and is dropped; the match is case-sensitive, so ".MP4" is dropped
                            // too.
                            val extension = fileName.substring(fileName.indexOf("."))
                            for (extensionTest in LocalVideoProvider.videoExtensions) {
                                if (extension.contentEquals(extensionTest)) {
                                    endsWith = true
                                    break
                                }
                            }
                        }
                        if (endsWith) {

                            // The date field gets 0 here rather than the DATE_ADDED value read
                            // above.
                            photos.add(
                                Video(imageId, thumb, fileName, name, duration, 0, 0, false, false, false, false, 0f, false, 8160)
                            )
                        }
                    }
                }
            }
            // One to five videos get the placeholder appended and return at once, e.g. 3 videos
            // give 4 items with it at index 3.
            if (photos.size in 1..5 && !provider.vip && provider.connected) {
                photos.add(provider.placeholderItem)
                return@withContext photos
            }
            // Reaching this insert with a non-vip, online provider means six or more videos, so
            // index 5 is in range: 10 videos give 11 items with the placeholder sixth. An empty
            // list never gets one.
            if (photos.size > 0) {
                val idx = 5
                if (!provider.vip && provider.connected) {
                    photos.add(idx, provider.placeholderItem)
                }
            }
            return@withContext photos
        }
}
