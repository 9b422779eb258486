/*
 * Shows artists in a RecyclerView, mixing artist rows with ad rows chosen by each item's admob
 * flag. getItemViewType maps that flag to a view type, onCreateViewHolder turns the type into the
 * matching holder, and onBindViewHolder fills it. For an artist row, the first audio's cached
 * bitmap is read or a thumbnail is built on an IO coroutine and cached in that audio's weak
 * reference; Glide then draws it on the main thread. The row's tag stops a recycled row from
 * showing another artist's image.
 */
package app.audio.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ads.NativeAdHelper
import app.binding.AdsRecyclerItemBinding
import app.binding.ItemAudioArtistBinding
import app.media.model.AudioArtist
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioArtistAdapter(
    val onItemClick: (result: AudioArtist) -> Unit,
    private val nativeAdHelper: NativeAdHelper,
    private val activity: AudioActivity
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Callers fill this list; no method here notifies the adapter of changes, and every position
     * index reads from it.
     */
    @JvmField val audioArtists = ArrayList<AudioArtist>()

    // su dung admob
    private var adsShown = false

    class ArtistViewHolder(val binding: ItemAudioArtistBinding) : ViewHolder(binding.root)

    class AdsViewHolder(val binding: AdsRecyclerItemBinding) : ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * Type 1 marks an ad row; onCreateViewHolder treats any type other than 0 as an ad.
         */
        return if (audioArtists[position].admob) 1 else 0
    }

    override fun getItemCount(): Int {
        return audioArtists.size
    }

    @SuppressLint("StringFormatInvalid")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val artist: AudioArtist = audioArtists[position] // lấy nghệ sĩ tại vị trí chỉ đinh
        if (!artist.admob) {// nếu trường admob của nghệ sĩ đó là false
            (holder as ArtistViewHolder).binding.apply { // gọi đối tượng được quản lí bời binding
                var bitmap: Bitmap? = null
                tevArtistName.text = artist.name // tên của nghệ sĩ
                tevArtistDescription.text =
                    holder.itemView.context.getString(
                        R.string.music_tab_artist_description,
                        artist.numberOfAlbums,
                        artist.audios.size
                    )

                // The tag records which artist this holder shows now; the coroutine checks it
                // after the slow thumbnail work, because the holder may have been rebound
                // meanwhile.
                root.tag = artist
                // A new scope is made on each bind and is not tied to any lifecycle, so only the
                // tag check below keeps its result off a reused row.
                CoroutineScope(Dispatchers.IO).launch {
                    // sử dụng launch để bắt đầu 1 coroutin 
                    try {
                        // The weak reference may still hold a bitmap from an earlier bind; once it
                        // is collected, get() returns null and a thumbnail is built again. An
                        // artist with no audios throws here, and the catch leaves bitmap null.
                        bitmap =
                            artist.audios[0].bitmapRef.get() // lây phần tử đầu tiên tại artist

                        if (bitmap == null) {
                            val thumb =
                                ThumbnailUtils.createVideoThumbnail(
                                    artist.audios[0].url,
                                    MediaStore.Video.Thumbnails.MINI_KIND
                                )
                            bitmap = thumb
                            artist.audios[0].bitmapRef =
                                WeakReference(bitmap) // tại phần tử thứ 0 của audios ở tronh artist
                            // thiết lập lại là bitmap
                        }
                    } catch (e: Exception) {
                        // getOrNull keeps the catch itself from throwing on an empty list;
                        // clearing the reference means the next bind tries again.
                        artist.audios.getOrNull(0)?.bitmapRef = WeakReference(null)
                    }

                    withContext(Dispatchers.Main) {
                        // Identity comparison: the work is dropped unless this exact artist object
                        // is still bound to the row.
                        if (root.tag !== artist) return@withContext
                        Glide.with(holder.itemView).load(bitmap)
                            .override(256, 256)
                            .placeholder(R.drawable.ic_select_album)
                            .into(imgArtist)

                        // This runs inside the withContext block, so it is on the main thread.
                        if (bitmap != null) {
                            // CENTER_CROP fills the 256x256 slot with a real thumbnail, while
                            // CENTER_INSIDE keeps the placeholder icon whole.
                            imgArtist.scaleType =
                                ImageView.ScaleType.CENTER_CROP
                        } else {
                            imgArtist.scaleType =
                                ImageView.ScaleType.CENTER_INSIDE
                        }
                    }
                }

                root.setOnClickListener {
                    onItemClick(artist)
                }
            }
        } else {
            // su dung ADMOB
            val holderAds = holder as AdsViewHolder
            // The ad goes into the ad row's container; only the first ad row bound ever triggers
            // this load.
            if (!adsShown) {
                nativeAdHelper.loadNativeAd(
                    activity,
                    holderAds.binding.container,
                    1
                )
                adsShown = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemAudioArtistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewBinding2 = AdsRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Both bindings were inflated above, but only the one matching the type is kept.
        return when (viewType) {
            // 1 loại view dành cho quảng cáo
            0 -> ArtistViewHolder(viewBinding)
            else -> AdsViewHolder(viewBinding2)
        }
    }


}
