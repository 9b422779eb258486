/*
 * Finds the MediaStore video whose stored path equals url and turns the first matching row into a
 * Video, or returns null. The query runs on Dispatchers.IO against the provider's content URI, and
 * a zero duration is replaced by VideoDurationQuery's result for the file path.
 */
package app.media

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import app.media.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryVideoFromUrlSuspend(private val provider:LocalVideoProvider, private val url:String) {

    suspend operator fun invoke(): Video? =
        withContext(Dispatchers.IO) {
            var item: Video? = null
            val cursor: Cursor?
            val projection = arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED
            )
            // The path goes in as a selection argument and is compared by equality, so only an
            // exact path matches.
            cursor = provider.context.contentResolver.query(
                provider.contentUri, projection,
                MediaStore.Video.Media.DATA + " = ?",
                arrayOf(url),
                null
            )
            // A null cursor skips this block and leaves item null; use closes the cursor even when
            // return@use leaves early.
            cursor?.use {
                val columnIndexID = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns._ID
                    )
                val column_index_name = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DISPLAY_NAME
                    )
                val column_index_data = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DATA
                    )
                val duration_colum_index = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DURATION
                    )
                val column_index_date = cursor
                    .getColumnIndexOrThrow(
                        MediaStore.Video.VideoColumns.DATE_ADDED
                    )

                // Only the first row is read; other rows with the same path are ignored.
                if (it.moveToFirst()) {
                    val imageId = it.getLong(columnIndexID)
                    // A null display name or path ends the block with item still null.
                    val name = it.getString(column_index_name) ?: return@use
                    val fileName = it.getString(column_index_data) ?: return@use
                    val dateTaken = it.getInt(column_index_date)
                    var duration = it.getInt(duration_colum_index)
                    if (duration == 0) {
                        duration = VideoDurationQuery(fileName, null).invokeSuspend(Unit) as Int
                    }

                    val photoUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, imageId
                    )

                   // Unlike QueryVideoSuspend, the DATE_ADDED value is passed into the Video here,
                   // and the row URI is built on EXTERNAL_CONTENT_URI.
                   item = Video(imageId, photoUri, fileName, name, duration, dateTaken, 0, false, false, false, false, 0f, false, 8128)
                }
            }


            return@withContext item
        }

}
