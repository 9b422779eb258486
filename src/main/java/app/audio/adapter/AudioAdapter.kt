/*
 * Shows audio tracks mixed with native ad rows in a RecyclerView, where each Audio's admob flag
 * makes its row an ad slot or a track. setAudios replaces the backing list and redraws every row,
 * and the bind step then picks the holder type from getItemViewType. Track rows load a thumbnail
 * on an IO coroutine, cached weakly on the Audio itself, and show the play indicator only for the
 * selected row while playing.
 */
package app.audio.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHelper
import app.binding.AdsRecyclerItemBinding
import app.binding.AudioMyMusicItemBinding
import app.media.model.Audio
import app.util2.MathUtils
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged")
class AudioAdapter(
    val onItemClick: (Audio?) -> Unit, private val adsManager: NativeAdHelper, private val activity: AudioActivity

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row whose play indicator may be shown; -1 matches no row, so every indicator stays hidden
     * until a real position is set.
     */
    var selectedPosition = -1
    val audios = ArrayList<Audio>()

    class AudioViewHolder(val binding: AudioMyMusicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Kept so that rebinding this recycled holder can cancel the thumbnail load started for
        // the audio it showed before.
        var thumbnailJob: Job? = null
    }
    class AdsViewHolder(val binding: AdsRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    var isPlaying = false

    fun setAudios(list: ArrayList<Audio>) {
        audios.clear()
        audios.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return audios.size
    }
    /**
     * Once true, later ad rows bound by this adapter never call showAd again, so their container
     * keeps whatever it already holds.
     */
    private var adsShown = false
    override fun getItemViewType(position: Int): Int {
        return if (!audios[position].admob) 0 else 1// xác định phần tử
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val audio = audios[position]
        if (!audios[position].admob) {
            val audioViewHolder = holder as AudioViewHolder
            val binding = audioViewHolder.binding
            binding.tevName.text = audio.name
            binding.tevDuration.text = MathUtils.formatTime(audio.duration)
            var thumbnail: Bitmap? = null
            // Without this cancel, a slower load for the holder's previous audio could finish
            // later and overwrite the new row's image.
            audioViewHolder.thumbnailJob?.cancel()
            audioViewHolder.thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Reuses the bitmap still held weakly on the Audio; once it has been
                    // collected, a fresh micro thumbnail is made from audio.url and stored weakly
                    // again.
                    val tBitmap = audio.bitmapRef.get()
                    if (tBitmap != null) {
                        thumbnail = tBitmap
                    } else {
                        thumbnail = ThumbnailUtils.createVideoThumbnail(
                            audio.url,
                            MediaStore.Video.Thumbnails.MICRO_KIND
                        )
                        audio.bitmapRef = WeakReference(thumbnail)
                    }
                } catch (e: Exception) {
                    // On any failure the cached reference is cleared and thumbnail stays null, so
                    // the ic_music placeholder shows and the next bind tries again.
                    audio.bitmapRef = WeakReference(null)
                }
                withContext(Dispatchers.Main) {
                    Glide.with(audioViewHolder.itemView)
                        .load(thumbnail)
                        .override(240, 240)
                        .placeholder(R.drawable.ic_music)
                        .into(binding.imgAudio)
                }
            }
            Glide.with(audioViewHolder.itemView)
                .load(Uri.parse("file:///android_asset/ic_music_playing.gif"))
                .placeholder(R.drawable.ic_play_state)
                .into(binding.imgPlay)
            // For example, with selectedPosition 2 and isPlaying true only row 2 shows the
            // animated indicator; with isPlaying false every row hides it, and INVISIBLE keeps the
            // row's layout size.
            if (selectedPosition == position) {
                if (isPlaying) {
                    binding.imgPlay.visibility = View.VISIBLE
                } else {
                    binding.imgPlay.visibility = View.INVISIBLE
                }
            } else {
                binding.imgPlay.visibility = View.INVISIBLE
            }
            binding.root.setOnClickListener(AudioClickListener(this, audio,position))
        }
        else {

            val holderAds = holder as AdsViewHolder
            if (!adsShown) {
                adsManager.showAd(activity, holderAds.binding.container, 0)
                adsShown = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val bindingItem_audio = AudioMyMusicItemBinding.inflate(layoutInflater, parent, false)
        val bindingItem_ads = AdsRecyclerItemBinding.inflate(layoutInflater, parent, false)
        return if (viewType == 0) {
            AudioViewHolder(bindingItem_audio)
        } else AdsViewHolder(bindingItem_ads)
    }
}
