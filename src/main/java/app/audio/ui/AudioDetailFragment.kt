/*
 * Shows the detail screen for one album or artist: a cover image, a name, a description with a
 * track count, and the track list with an ad row inserted. onReady reads a DetailAudio that the
 * shared AudioViewModel holds in saved state under "data_audio", and does nothing if it is absent.
 * The cover is built on an IO coroutine tied to the view lifecycle and drawn by Glide on the main
 * thread. The shared emptyTrack marker goes into the list as the ad row, and countTracks subtracts
 * it so descriptions count only real tracks.
 */
package app.audio.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAdHelper
import app.audio.adapter.AudioAdapter
import app.binding.FragmentAudioDetailBinding
import app.eventstore.ViewConsumer
import app.media.model.Audio
import app.media.model.DetailAudio
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioDetailFragment : InjectableFragment<FragmentAudioDetailBinding>() {


    /**
     * Scoped to the activity, so the "data_audio" entry stored elsewhere in AudioActivity is
     * visible here.
     */
    val viewModel: AudioViewModel by activityViewModels()

    var adapter: AudioAdapter? = null

    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    /**
     * After onReady this is the same list object as DetailAudio.audios, not a copy, so inserting
     * emptyTrack also changes the list held in the view model.
     */
    private var audioList = ArrayList<Audio>() // danh sách

    override fun createBinding(): FragmentAudioDetailBinding =
        FragmentAudioDetailBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {

        // Set true when the fragment initializes and set false in onPause.
        viewModel.isEnabled.value = true
    }


    @SuppressLint("SetTextI18n")
    override fun onReady() {

        viewModel.isProcessing.observe(this, ViewConsumer(this, 3))
        val audioDetail = viewModel.savedStateHandle.get<DetailAudio>("data_audio")

        if (audioDetail != null) {
            // The !! throws if the DetailAudio carries no list.
            audioList = audioDetail.audios!!

            var bitmap: Bitmap? = null
            // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
            // destroyed and the main-thread block does not reach binding after that.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // sử dụng launch để bắt đầu 1 coroutin 
                try {
                    // An empty list throws here and is handled by the catch.
                    bitmap = audioList[0].bitmapRef.get() // lây phần tử đầu tiên

                    // A null result means no cached bitmap or one that was collected; the
                    // thumbnail built here may also be null, which leads to CENTER_INSIDE below.
                    if (bitmap == null) {
                        val thumb =
                            ThumbnailUtils.createVideoThumbnail(
                                audioList[0].url,
                                MediaStore.Video.Thumbnails.MINI_KIND
                            )
                        bitmap = thumb
                        audioList[0].bitmapRef =
                            WeakReference(bitmap)
                        // thiết lập lại là bitmap
                    }
                } catch (e: Exception) {
                    // firstOrNull keeps the catch safe to run when the list is empty.
                    audioList.firstOrNull()?.bitmapRef = WeakReference(null)
                }

                withContext(Dispatchers.Main) {
                    Glide.with(requireContext()).load(bitmap)
                        .override(256, 256)
                        .placeholder(R.drawable.ic_select_album)
                        .into(binding.ivAvatar)

                    // This runs inside the main context, so the scale type is set on the main thread.
                    if (bitmap != null) {
                        binding.ivAvatar.scaleType =
                            ImageView.ScaleType.CENTER_CROP
                    } else {
                        binding.ivAvatar.scaleType =
                            ImageView.ScaleType.CENTER_INSIDE
                    }
                }
            }

            val type = audioDetail.type

            // The type is compared with localized string resources; a type that matches neither
            // leaves the name and description as the layout defines them.
            if (type == getString(R.string.music_type_albums)) {
                binding.tvName.text = audioDetail.nameAlbum
                // countTracks matters here because the list may already hold emptyTrack from an
                // earlier onReady on the same shared list.
                binding.tvDescription.text = getString(
                    R.string.music_detail_album,
                    audioDetail.nameSingle,
                    this.countTracks(audioList)
                )
            } else if (type == getString(R.string.music_type_artists)) {
                binding.tvName.text = audioDetail.nameAltis
                binding.tvDescription.text =
                    getString(
                        R.string.music_detail_artist,
                        audioDetail.numberAlbum,
                        this.countTracks(audioList)
                    )
            }

            adapter = AudioAdapter(
                AudioSelectionLambda(this),
                nativeAdHelper,
                activity as AudioActivity
            )
            binding.rcvListMusic.adapter = adapter

            // With 1 to 6 tracks the ad row goes last. With more it goes at index 6; an empty list
            // gets no ad row.
            if (audioList.size in 1..6) {
                // A second onReady on the same list would otherwise add a second ad row.
                if (!audioList.contains(emptyTrack)) {
                    audioList.add(emptyTrack)
                }
            } else if (audioList.isNotEmpty()) {
                if (!audioList.contains(emptyTrack)) {
                    val index = 6
                    // With 10 tracks, the marker lands at index 6, after the sixth track, giving
                    // 11 items.
                    audioList.add(index, emptyTrack)
                }
            }
            // The adapter receives the list with the marker already placed.
            adapter?.setAudios(audioList)
        }
    }

    /**
     * Example: 7 tracks plus emptyTrack give 8 items, and this returns 8 − 1 = 7; 3 tracks with no
     * marker return 3.
     */
    fun countTracks(audioList: ArrayList<Audio>): Int {
        val numberOfTracks = if (audioList.contains(emptyTrack)) {
            audioList.size - 1
        } else {
            audioList.size
        }

        return numberOfTracks
    }

    override fun onPause() {
        super.onPause()
        viewModel.isEnabled.value = false

    }

    companion object {
        /**
         * This single instance is shared by every instance of the fragment, so the contains checks
         * recognise the marker in any list it was added to.
         */
        val emptyTrack = Audio(
            0,
            Uri.parse(""),
            "",
            "",
            0,
            0,
            "",
            "",
            "",
            0,
            0,
            true
        )
    }
}
