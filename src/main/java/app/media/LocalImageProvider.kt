/*
 * Wraps a Context to reach MediaStore images: it chooses the external-images content URI by API
 * level, reads a "vip" flag from private preferences at construction, and deletes images on
 * Dispatchers.IO, either through a system confirmation request launched on the caller's
 * ActivityResultLauncher or through ImageRemover.
 */
package app.media

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.media.model.Photo
import app.photopicker.ImagePickerCollection
import app.photopicker.ImagePickerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalImageProvider(@JvmField val context: Context) {

    var connected = false
    var vip = context.getSharedPreferences(
        "preference_file_key",
        Context.MODE_PRIVATE
    ).getBoolean("vip", false)

    val placeholderItem =
        Photo(0L, Uri.parse(""), "", "", false, false, false, true)

    /**
     * API 29 and later build the URI for VOLUME_EXTERNAL; older releases use the fixed
     * EXTERNAL_CONTENT_URI.
     */
    @JvmField val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        )
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Wraps one item built from count and thumbnail in a collection named name.
     */
    fun buildFolder(name: String, count: Long, thumbnail: String): ImagePickerCollection =
        ImagePickerCollection(
            name, arrayListOf(
                ImagePickerItem(
                    count,
                    thumbnail
                )
            )
        )


    companion object {
        val imageExtensions = arrayListOf(".jpg", ".jpeg", ".png")
    }


    @SuppressLint("Range")
    suspend fun removeImage(imageId: String, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        withContext(Dispatchers.IO) {
            val TAG = "LocalImageProvider"
            Log.d(TAG, "removeImageScopedStorage 0")
            // The lookup is run directly and its result cast to Long, so any other result type
            // throws ClassCastException.
            val imageUri = ImageIdLookup(this@LocalImageProvider, imageId, null).invokeSuspend(Unit) as Long
            Log.d(TAG, "removeImageScopedStorage 1: $imageUri")
            // createDeleteRequest exists only from API 30; below that the lookup runs and nothing
            // is deleted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val testMediaIds = arrayListOf<Uri>()
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageUri)

                testMediaIds.add(uri)

                MediaStore.createDeleteRequest(context.contentResolver, testMediaIds)
                val pii =
                    MediaStore.createDeleteRequest(
                        context.contentResolver,
                        testMediaIds
                    )
                // The system shows a confirmation; the row is removed only if the user accepts,
                // and the outcome comes back through the launcher's callback.
                activityResultLauncher.launch(IntentSenderRequest.Builder(pii.intentSender).build())
            }
        }
    }

    /** Deletes the image with this MediaStore id (the body is ImageRemover). */
    suspend fun removeImage(imageId: Long) = withContext(Dispatchers.IO) {
        ImageRemover(imageId, this@LocalImageProvider, null).invokeSuspend(Unit)
    }

}
