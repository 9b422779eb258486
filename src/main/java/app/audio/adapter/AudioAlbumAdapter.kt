/*
 * Lists audio albums with native ad rows mixed in, choosing each row's type from the AudioAlbum's
 * admob flag. Album rows show album and singer names, falling back to the unknown string when
 * either is empty. Their thumbnail comes from the album's first audio and is cached weakly on that
 * Audio. Ad rows request an ad only once per adapter, passing 1 where the track list passes 0.
 */
package app.audio.adapter

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHelper
import app.binding.AdsRecyclerItemBinding
import app.binding.ItemAudioAlbumBinding
import app.media.model.AudioAlbum
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioAlbumAdapter(
    val onAlbumClick: (AudioAlbum?) -> Unit,
    private val adsManager: NativeAdHelper, private val activity: AudioActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val audioAlbums: ArrayList<AudioAlbum> = ArrayList()
    class AlbumViewHolder(val binding: ItemAudioAlbumBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AlbumAdsViewHolder(val binding: AdsRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return audioAlbums.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (!audioAlbums[position].admob) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val album = audioAlbums[position]
        if (!audioAlbums[position].admob) {
            val albumViewHolder = (holder as AlbumViewHolder)
            val binding = albumViewHolder.binding
            var thumbnail: Bitmap? = null
            if (album.albumName != "")
                binding.tevAlbumName.text = album.albumName
            else binding.tevAlbumName.text =
                binding.root.context.getString(R.string.unknown)


            if (album.singerName != "") {
                binding.tevSinger.text = album.singerName
            } else binding.tevSinger.text =
                binding.root.context.getString(R.string.unknown)

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // An album with no audios throws IndexOutOfBoundsException here; the catch
                    // prints it and thumbnail stays null.
                    val tBitmap = album.audios[0].bitmapRef.get()
                    if (tBitmap != null) {
                        thumbnail = tBitmap
                    } else {
                        // MINI_KIND is used here where the track list uses MICRO_KIND, and the
                        // result is stored weakly on the first audio so later binds can reuse it
                        // while it is still in memory.
                        thumbnail = ThumbnailUtils.createVideoThumbnail(
                            album.audios[0].url,
                            MediaStore.Video.Thumbnails.MINI_KIND
                        )
                        album.audios[0].bitmapRef = WeakReference(thumbnail)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A real thumbnail is cropped to fill the view; with none, CENTER_INSIDE keeps the
                // ic_select_album placeholder whole inside the view.
                if (thumbnail != null) {
                    binding.imgAlbum.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    binding.imgAlbum.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }

                withContext(Dispatchers.Main) {
                    Glide.with(albumViewHolder.itemView)
                        .load(thumbnail).override(
                            256, 256
                        ).placeholder(R.drawable.ic_select_album).into(binding.imgAlbum)
                }
            }
            // A new listener per bind carries this adapter and the album bound at this moment.
            binding.root.setOnClickListener(AlbumClickListener(this, album))
        } else {
            val  holderAds = holder as AlbumAdsViewHolder
            // Same once-only rule as the track list: after the first ad row is bound, showAd is
            // not called again, even for a different ad row.
            if (!adsShown) {
                adsManager.showAd(activity, holderAds.binding.container, 1)
                adsShown = true
            }
        }
    }

    /**
     * Declared below its use, but still set to false when the adapter is constructed, before any
     * bind.
     */
    private var adsShown = false
    /**
     * viewType 0 from getItemViewType yields an album holder, and any other value yields an ad
     * holder; both bindings are inflated each call, but only one is used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val bindingItem_album = ItemAudioAlbumBinding.inflate(layoutInflater, parent, false)
        val bindingItem_ads = AdsRecyclerItemBinding.inflate(layoutInflater, parent, false)
        return if (viewType == 0) {
            AlbumViewHolder(bindingItem_album)
        } else AlbumAdsViewHolder(bindingItem_ads)
    }
}
