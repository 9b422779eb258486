/*
 * Plays one local video whose path arrives as an intent extra, showing its thumbnail until
 * playback state first changes and hosting a share header fragment for the same file. The
 * overridden playback callbacks update control visibility and the seek bar, and seek bar drags are
 * sent back to the player. The mute flag is written to the saved-state bundle and read back on
 * recreation. Deleting the file resolves its id and removes it off the main thread, then opens the
 * main screen on success or shows a toast on failure.
 */
package com.torvozo.studio.p30_time_warp.feature.detail_video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import android.view.View
import app.hilt.HiltDetailVideoActivity
import callbacks.UiCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity
import app.ui.controls.ActionClickListener4 as ActionClickListener
import app.ui.controls.ButtonClickListener
import app.ui.controls.NavigationClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DetailBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ClickDispatcher
import app.listeners.SecondaryClickDispatcher
import audio.util.MediaDurationReader
import audio.util.MediaType
import app.media.LocalVideoProvider
import app.media.VideoIdLookup
import app.media.VideoRemover
import share.FileOptionsDialogFragment
import share.ShareDialogFragment
import java.io.File

@AndroidEntryPoint
class DetailVideoActivity : HiltDetailVideoActivity<DetailBinding>(),
    FileOptionsDialogFragment.OptionsFileListener {
    @Inject
    lateinit var localVideoProvider: LocalVideoProvider

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started.
     */
    val resultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), UiCallback(this, 4)
    )
    /**
     * Latch for the share card: once set in onProgress it stops the early-playback branch from
     * hiding the card again.
     */
    private var shareVisible: Boolean = false

    override fun createBinding(): DetailBinding {
        return DetailBinding.inflate(layoutInflater)
    }

    override fun createPlayerView(): PlayerView {
        return binding.playerView
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Throws if the activity was started without ARG_FILE; createIntent is the helper in this
        // class that sets it.
        videoPath = intent?.getStringExtra(ARG_FILE)!!
        Glide.with(this).asDrawable().load(videoPath).into(binding.ivVideo)

        // A fresh launch has no bundle, so playback starts unmuted; after recreation the value
        // saved in onSaveInstanceState is reused.
        muted =
            savedInstanceState?.getBoolean(ARG_IS_TRACK_DISABLED) ?: false
        // Only added on first creation, because after recreation the fragment manager restores the
        // fragment that is already in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                binding.layoutHeader.id,
                ShareDialogFragment.newInstance(File(videoPath), MediaType.VIDEO)
            ).commit()
        }

        // The duration is read on the IO dispatcher and applied back on the main thread; the seek
        // bar uses the same unit as the positions given to onProgress and to seekTo.
        lifecycleScope.launch {
            val duration = withContext(Dispatchers.IO) {
                MediaDurationReader.queryDuration(videoPath)
            }
            binding.seekBar.max = duration.toInt()
        }
    }

    override fun onSetup() {
        binding.apply {
            btnToggle.setOnClickListener(NavigationClickListener(this@DetailVideoActivity, 2))
            layoutVideo.setOnClickListener(ClickDispatcher(this@DetailVideoActivity, 3))
            btnOnOffVolume.setOnClickListener(
                SecondaryClickDispatcher(this@DetailVideoActivity, 2)
            )

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                    // Skips changes made by onProgress setting the progress, which would otherwise
                    // seek the player to the position it just reported.
                    if (fromUser) {
                        player?.seekTo(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seek: SeekBar) = Unit

                override fun onStopTrackingTouch(seek: SeekBar) = Unit

            })

            btnBack.setOnClickListener(ActionClickListener(this@DetailVideoActivity, 2))
            btnRemove.setOnClickListener(ButtonClickListener(this@DetailVideoActivity, 2))
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        binding.apply {
            btnToggle.isSelected = isPlaying
            // Share card, toggle and volume controls are shown only while playing and hidden on
            // pause.
            if (isPlaying) {
                cvShare.visibility = View.VISIBLE
                layoutToggle.visibility = View.VISIBLE
                btnOnOffVolume.visibility = View.VISIBLE
            } else {
                cvShare.visibility = View.GONE
                layoutToggle.visibility = View.GONE
                btnOnOffVolume.visibility = View.GONE
            }
            // The loading bar and thumbnail are hidden on the first change either way, since the
            // player has output by then.
            loadingProgressBar.visibility = View.GONE
            ivVideo.visibility = View.GONE
        }
    }

    override fun onProgress(position: Long) {
        // The share card appears once playback passes two seconds and then stays
        if (shareVisible.not()) {
            // For example, 1500 keeps the card hidden, while 2300 sets the latch and shows it for
            // every later progress update.
            if (position < 2_000L) {
                binding.cvShare.visibility = View.GONE
            } else {
                shareVisible = true
                binding.cvShare.visibility = View.VISIBLE
            }
        }
        // Position is narrowed to Int to match the seek bar range set from the duration.
        binding.seekBar.progress = position.toInt()
    }

    /**
     * Id lookup and removal run as two IO steps in order, because the removal needs the id found
     * first.
     */
    override fun onFileSelected(file: File) {
        lifecycleScope.launch {
            val videoId = withContext(Dispatchers.IO) {
                VideoIdLookup(localVideoProvider, file.absolutePath, null).invokeSuspend(Unit) as Long
            }
            // The provider's remove body is VideoRemover.
            val isRemoved = withContext(Dispatchers.IO) {
                VideoRemover(videoId, localVideoProvider, null).invokeSuspend(Unit) as Boolean
            }

            // The detail screen is finished before the main screen is opened, so it does not
            // remain on the back stack showing a deleted file.
            if (isRemoved) {
                finish()
                startActivity(Intent(this@DetailVideoActivity, MainActivity::class.java))
            } else {
                Toast.makeText(
                    this@DetailVideoActivity,
                    getString(R.string.something_error_and_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onInitialize so the mute state survives rotation.
        outState.putBoolean(ARG_IS_TRACK_DISABLED, muted)
    }

    companion object {
        private const val ARG_FILE = "arg_file"
        private const val ARG_IS_TRACK_DISABLED = "arg_is_track_disabled"

        /**
         * Static for Java callers; builds the only intent shape onInitialize accepts.
         */
        @JvmStatic
        fun createIntent(context: Context, videoPath: String): Intent {
            return Intent(context, DetailVideoActivity::class.java).apply {
                putExtra(ARG_FILE, videoPath)
            }
        }
    }
}
