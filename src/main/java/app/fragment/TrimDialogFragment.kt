/*
 * Runs an audio trim screen whose state lives in a TrimAudioViewModel scoped to this fragment. On
 * initialize the view model's audioInfo goes to the trim seekbar, whose data loads on an IO
 * coroutine, and a new AudioPlayer starts playing audioInfo.url. The seekbar callbacks store the
 * two marker positions in the view model, seek the player and refresh the start, end and total
 * labels. onReady observes the player position, seek events and positionLive. Lifecycle callbacks
 * pause the player, and destroy releases it.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.arthenica.mobileffmpeg.FFmpeg
import com.warptime.tiktokfilter.timewarpscan.R
import app.audio.AudioPlayer
import app.eventstore.IndexedAudioObserver
import app.ads.binding.IndexedPhotoObserver
import app.binding.TrimFragmentBinding
import app.audio.ui.ClickDispatcher
import app.audio.ui.ActionClickListener
import com.torvozo.studio.p30_time_warp.app.observer.PositionObserver
import app.overlay.ValueListener
import util.TimeUtils
import com.torvozo.studio.p30_time_warp.app.view.Watermark
import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrimDialogFragment : HiltFragment<TrimFragmentBinding>(){

    /**
     * ownerProducer returning this ties the view model to this fragment rather than the activity,
     * so its markers and player are cleared with the fragment.
     */
    val trimViewModel: TrimAudioViewModel by viewModels(ownerProducer = { this })

    override fun createBinding(): TrimFragmentBinding {
        return TrimFragmentBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        updateTotalTime()
            binding.apply {
            // launchWhenCreated holds the block until the lifecycle is at least CREATED, so the
            // seekbar gets audioInfo only after that.
            lifecycleScope.launchWhenCreated {
                sbTrimAudio.apply {
                    val info = trimViewModel.audioInfo
                    audioInfo = info

                    val times = info.duration.toInt()
                    CoroutineScope(Dispatchers.IO).launch {
                        TrimSeekbarAudioLoader(info, this@apply, null).invokeSuspend(Unit)
                    }
                }
            }
            // The player is stored on the view model because onReady, onPause, onStop and
            // onDestroy all reach it through trimViewModel.playerWrapper, so it has to be set here
            // before they run.
            with(trimViewModel) {
                playerWrapper = AudioPlayer()
                playerWrapper.setSource(audioInfo.url)
                playerWrapper.play()

                if (trimViewModel.isPlaying) {
                    Watermark.new(layoutContent)
                }
            }

            tvStart.text = TimeUtils.formatTime(0)
            tvEnd.text = TimeUtils.formatTime(trimViewModel.audioInfo.duration)
        }


    }

    override fun onSetup() {
        binding.apply {
            btnClose.setOnClickListener(ClickDispatcher(this@TrimDialogFragment, 3))

            // setAlpha moves the start marker, setRotation moves the end marker and setScale only
            // seeks. Both marker callbacks recompute the total label.
            sbTrimAudio.setVideoCutterEvent(object : ValueListener {
                override fun setAlpha(p0: Float) {
                    trimViewModel.cutProgress = p0
                    trimViewModel.seekTo(p0.toInt())
                    updateTotalTime()
                    tvStart.text = TimeUtils.formatTime(p0.toInt())
                }

                override fun setScale(p0: Float) {
                    trimViewModel.seekTo(p0.toInt())
                }

                override fun setRotation(p0: Float) {
                    trimViewModel.startSeconds = p0
                    // play from three seconds before the end marker
                    trimViewModel.seekTo(p0.toInt() - 3 * 1000)
                    updateTotalTime()
                    tvEnd.text = TimeUtils.formatTime(p0.toInt())
                }
            })

            btnCheck.setOnClickListener(ActionClickListener(this@TrimDialogFragment, 1))
        }
    }

    override fun onReady() {


        trimViewModel.playerWrapper.positionData.observe(this, IndexedAudioObserver(this, 8))

        trimViewModel.seekEvent.observe(this, IndexedPhotoObserver(this, 9))

        trimViewModel.positionLive.observe(this, PositionObserver(this, 9))

    }

    override fun onDestroy() {
        super.onDestroy()
        trimViewModel.apply {
            // The player is released every time, while the FFmpeg job is cancelled only when
            // isPlaying is set.
            playerWrapper.release()
            if (trimViewModel.isPlaying) {
                // stop the running FFmpeg job
                FFmpeg.cancel()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        trimViewModel.playerWrapper.pause()
    }

    override fun onStop() {
        super.onStop()
        // Unlike onPause, this pause is skipped when isPlaying is false.
        if (trimViewModel.isPlaying) {
            trimViewModel.playerWrapper.pause()
        }
    }

    /**
     * The total is the end value minus the start value. For example, startSeconds 15000 and
     * cutProgress 5000 show formatTime(10000) inside the total_s string. The difference is cast to
     * Int only after subtracting.
     */
    fun updateTotalTime() {
        binding.tvTotalTime.text = trimViewModel.run {
            getString(R.string.total_s, TimeUtils.formatTime((startSeconds - cutProgress).toInt()))
        }
    }

    companion object {
        const val DUMMY_INDEX = 0

    }
}
