/*
 * Lists the images stored under the Pictures/timewarpscan/image folder through the media store,
 * newest first, and keeps those whose extension is accepted as Photo items. Before querying it
 * stores connectivity in provider.connected and creates the folder. When the user is not VIP and
 * is connected, provider.placeholderItem is appended if there are 1 to 5 photos, or inserted at
 * index 5 if there are six or more.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.media.model.Photo
import java.io.File

internal class LocalImageQuery(private val provider: LocalImageProvider) {

    suspend fun query(): ArrayList<Photo> {
        @Suppress("DEPRECATION")
        val networkInfo =
            (provider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
        // provider.connected is false when there is no active network.
        provider.connected = networkInfo?.isConnectedOrConnecting ?: false

        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/timewarpscan")
        } else {
            File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/timewarpscan")
        }
        val imageDir = File(dir, "/image")
        // mkdirs returns false when the folder already exists as well as when creation fails, and
        // neither case stops the query.
        if (!imageDir.mkdirs()) {
            imageDir.mkdirs()
        }

        val photoList = ArrayList<Photo>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )

        // The LIKE selection matches any stored path that starts with the folder path, for example
        // ".../timewarpscan/image/a.jpg". Any "%" or "_" in that path also acts as a wildcard.
        @Suppress("DEPRECATION")
        val cursor = provider.context.contentResolver.query(
            provider.contentUri,
            projection,
            MediaStore.Images.Media.DATA + " LIKE ?",
            arrayOf("" + imageDir + "%"),
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        // With a null cursor the list stays empty, and no placeholder is added.
        cursor?.use { c ->
            val indexId = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val indexData = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val indexDisplayName = c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            while (c.moveToNext()) {
                val id = c.getLong(indexId)
                val data = c.getString(indexData) ?: continue
                val name = c.getString(indexDisplayName) ?: continue
                val photoUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )

                var accepted = false
                if (data.contains(".")) {
                    // The extension is taken from the last dot and compared case-sensitively
                    // against LocalImageProvider.imageExtensions; a path with no dot is dropped.
                    val extension = data.substring(data.lastIndexOf("."))
                    for (item in LocalImageProvider.imageExtensions) {
                        if (extension.contentEquals(item)) {
                            accepted = true
                            break
                        }
                    }
                }
                if (!accepted) continue

                photoList.add(Photo(id, photoUri, data, name, false, false, false, false))
            }
            c.close()
        }

        val size = photoList.size
        // The range 1 until 6 covers 1 to 5 photos, and the placeholder is appended last; for
        // example, 3 photos give 4 items with the placeholder at index 3.
        if (size in 1 until 6) {
            if (provider.vip || !provider.connected) return photoList
            photoList.add(provider.placeholderItem)
            return photoList
        }
        // Six or more photos get the placeholder at index 5; for example, 8 photos become 9 items,
        // with the former sixth photo moved to index 6.
        if (photoList.size > 0) {
            if (!provider.vip && provider.connected) {
                photoList.add(5, provider.placeholderItem)
            }
        }
        return photoList
    }
}
