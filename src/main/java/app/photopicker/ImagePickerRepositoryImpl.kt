/*
 * Reads every image row from the media source's content URI on the IO dispatcher, newest first,
 * and groups the rows by bucket display name in the order each name is first seen. The first row
 * of a bucket starts a new collection through buildFolder, and later rows are added to that
 * collection. Back on the caller's context, a collection named by the all_image string is put at
 * the front and holds every grouped item.
 */
package app.photopicker

import android.content.Context
import android.provider.MediaStore
import app.media.LocalImageProvider
import com.warptime.tiktokfilter.timewarpscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagePickerRepositoryImpl(
    private val context: Context,
    private val mediaSource: LocalImageProvider,
) : ImagePickerCollectionLoader {
    override suspend fun getImagePickerGroups(): List<ImagePickerCollection> {
        val imagePickerCollections: MutableList<ImagePickerCollection> =
            withContext(Dispatchers.IO) {
                val collections = ArrayList<ImagePickerCollection>()
                val projection = arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATA
                )
                // The unchecked cast only changes the declared element type to match the query
                // parameter.
                val projs = projection as Array<String?>

                val cursor = mediaSource.context.contentResolver.query(
                    mediaSource.contentUri,
                    projs,
                    null as String?,
                    null as Array<String?>?,
                    "date_added DESC"
                )

                // A null cursor skips grouping, so the result is just the combined collection with
                // an empty list.
                cursor?.use {
                    val bucketIdx =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                    val idIdx = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val pathIdx = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

                    while (cursor.moveToNext()) {
                        // Rows with no bucket name or no path are skipped.
                        val name = cursor.getString(bucketIdx) ?: continue
                        val id = cursor.getLong(idIdx)
                        val path = cursor.getString(pathIdx) ?: continue

                        // A linear search by name, so grouping costs rows times folders.
                        val existing = collections.firstOrNull { it.name == name }
                        if (existing == null) {
                            collections.add(mediaSource.buildFolder(name, id, path))
                        } else {
                            existing.imagePickers.add(ImagePickerItem(id, path))
                        }
                    }
                }

                return@withContext collections
            }

        val allImages = ArrayList<ImagePickerItem>()
        // Items are copied folder by folder, not in date order. With rows A1, B2, A3, folder A's
        // items, including row 3, come before B's row 2.
        for (entry in imagePickerCollections) {
            allImages.addAll(entry.imagePickers)
        }
        // Inserting at index 0 keeps the combined collection first in the list.
        imagePickerCollections.add(0, ImagePickerCollection(context.getString(R.string.all_image), allImages))

        return imagePickerCollections
    }
}
