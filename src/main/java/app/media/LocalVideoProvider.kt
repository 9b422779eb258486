/*
 * Video counterpart of the image provider: it holds the Context, the connected and vip flags that
 * QueryVideoSuspend reads and writes, a shared placeholder Video, the accepted video extensions,
 * and a delete path that asks the user to confirm through a system request on API 30 and later.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.media.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalVideoProvider(@JvmField val context: Context) {

    /**
     * False until QueryVideoSuspend runs, which overwrites it from the active network state on
     * every call.
     */
    var connected = false
    var vip = context.getSharedPreferences(
        "preference_file_key",
        Context.MODE_PRIVATE).getBoolean("vip", false)

    @JvmField val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        )
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * The thirteenth argument is true here and false in the Videos the queries build;
     * QueryVideoSuspend inserts this same instance into its lists.
     */
    val placeholderItem = Video(0L, Uri.parse(""), "", "", 0, 0, 0, false, false, false, false, 0f, true, 4092)

    companion object {
        val videoExtensions = arrayListOf(".mp4",".avi",".flv",".wmv",".mov")
    }

    suspend fun removeVideo(imageId: String, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        withContext(Dispatchers.IO) {
            val imageUri = VideoIdLookup(this@LocalVideoProvider, imageId, null).invokeSuspend(Unit) as Long
            // Below API 30 the id lookup still runs but no delete request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val testMediaIds = arrayListOf<Uri>()
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    imageUri)

                testMediaIds.add(uri)

                MediaStore.createDeleteRequest(context.contentResolver, testMediaIds)
                activityResultLauncher.launch(IntentSenderRequest.Builder(
                    MediaStore.createDeleteRequest(context.contentResolver,
                        testMediaIds
                    ).intentSender
                ).build())
            }
        }
    }

}
