/*
 * Shows a thumbnail for one audio item in the fragment's player view. It reuses a weakly cached
 * bitmap or extracts a micro video thumbnail, keeps the bitmap in the shared holder, then loads it
 * with Glide on the main thread.
 */
package app.audio.ui

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import app.binding.AudioPlayBinding
import app.media.model.Audio
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class PlayAudioCoroutine(
    private val audioItem: Audio,
    private val thumbnailHolder: Ref.ObjectRef<Bitmap?>,
    private val fragment: AudioFragment
) {

    /**
     * Extraction runs on the caller's dispatcher; only the Glide load switches to Main.
     */
    suspend operator fun invoke() {
        // Reuse the cached thumbnail, or extract one from the video and cache it weakly
        audioItem.bitmapRef.get()?.let {
            thumbnailHolder.element = it
        } ?: run {
            // This can return null; Glide then shows ic_music.
            thumbnailHolder.element = ThumbnailUtils.createVideoThumbnail(audioItem.url, MediaStore.Video.Thumbnails.MICRO_KIND)
            // The weak reference lets the bitmap be collected, after which the next call extracts
            // it again.
            audioItem.bitmapRef = WeakReference(thumbnailHolder.element)
        }
        withContext(Dispatchers.Main) {
            fragment.binding.let {
                Glide.with(it.root.context)
                    .load(thumbnailHolder.element)
                    .override(240, 240)
                    .error(R.drawable.ic_music)
                    .into(it.ivThumb)
            }
        }
    }
}
