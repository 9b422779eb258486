/*
 * Shows the thumbnail of the audio being played. It shares the Audio's weak bitmap cache with the
 * list rows, then loads the bitmap with Glide into ivThumb on the main thread.
 */
package app.audiosearch.tasks

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import app.binding.AudioPlayBinding
import app.media.model.Audio
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchAudioFragment.playAudio(audio: Audio) {
    val bitmap = Ref.ObjectRef<Bitmap>()
    val cached = audio.bitmapRef.get()
    if (cached != null) bitmap.element = cached
    else {
        // Unlike the row version, an exception here is not caught and propagates to the caller.
        bitmap.element = ThumbnailUtils.createVideoThumbnail(audio.url, MediaStore.Images.Thumbnails.MICRO_KIND)
        audio.bitmapRef = WeakReference(bitmap.element)
    }
    withContext(Dispatchers.Main) {
        (binding as AudioPlayBinding).run {
            Glide.with(root.context)
                .load(bitmap.element)
                .override(240, 240)
                .placeholder(R.drawable.ic_music)
                .into(ivThumb)
        }
    }
}
