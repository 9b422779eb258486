/*
 * Loads the thumbnail for an audio row. It reuses the bitmap weakly cached on the Audio, or builds
 * a micro video thumbnail from its url, then loads it with Glide on the main thread.
 */
package app.audiosearch.tasks

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import app.binding.AudioMyMusicItemBinding
import app.media.model.Audio
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchAudioAdapter.getThumb(holder: SearchAudioAdapter.AudioViewHolder, viewBinding: AudioMyMusicItemBinding, audio: Audio) {
    val bitmap = Ref.ObjectRef<Bitmap>()
    try {
        val cached = audio.bitmapRef.get()
        if (cached != null) bitmap.element = cached
        else {
            bitmap.element = ThumbnailUtils.createVideoThumbnail(audio.url, MediaStore.Images.Thumbnails.MICRO_KIND)
            // The weak reference lets the bitmap be collected under memory pressure, so a later
            // call may rebuild it.
            audio.bitmapRef = WeakReference(bitmap.element)
        }
    } catch (e: Exception) {
        // After a failure the cache is reset and the bitmap passed to Glide stays unset.
        audio.bitmapRef = WeakReference(null)
    }
    withContext(Dispatchers.Main) {
        Glide.with(holder.itemView)
            .load(bitmap.element)
            .override(240, 240)
            .placeholder(R.drawable.ic_music)
            .into(viewBinding.imgAudio)
    }
}
