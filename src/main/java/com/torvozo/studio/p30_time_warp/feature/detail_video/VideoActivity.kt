/*
 * Displays a video file whose path arrives as an intent extra. It loads a blurred copy of the file
 * as a backdrop and an unblurred copy into the player view, embeds a share fragment for the file,
 * shows a banner ad, and may open a rating dialog. The seek bar's maximum is set later, from a
 * duration read off the main thread. Home and back both open the main screen and finish this one.
 */
package com.torvozo.studio.p30_time_warp.feature.detail_video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAdHelper
import app.hilt.HiltVideoActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.VideoBinding
import app.dialog.RateDialog
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import audio.util.MediaDurationReader
import audio.util.MediaType
import prefs.SharedPrefs
import share.ShareDialogFragment
import jp.wasabeef.glide.transformations.BlurTransformation

@AndroidEntryPoint
class VideoActivity : HiltVideoActivity<VideoBinding>(){
    @Inject lateinit var nativeAdHelper: NativeAdHelper
    @Inject lateinit var sharedPref: SharedPrefs

    var videoPath : String = ""

    companion object {
        const val ZERO = 0
        private const val EXTRACT_VIDEO_FILE = "extract_video_file"

        @JvmStatic
        fun createIntent(context: Context, videoPath: String): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                putExtra(EXTRACT_VIDEO_FILE, videoPath)
            }
        }
    }

    override fun createBinding(): VideoBinding {
        val binding =
            VideoBinding.inflate(layoutInflater)
        return binding
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Throws if the intent was not built through createIntent, since the path extra is required
        // and read with a non-null assertion.
        videoPath = intent.getStringExtra(EXTRACT_VIDEO_FILE)!!

        nativeAdHelper.showBanner(
            this,
            binding.layoutAds,
            noAdsView = binding.layoutNoAds
        )
        // BlurTransformation(25, 3) blurs with radius 25 after downscaling the image by a sampling
        // factor of 3.
        Glide.with(this).load(videoPath)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.imageBlur)
        Glide.with(this).load(videoPath).into(binding.playerView)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // share fragment it already holds, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                binding.layoutShare.id,
                ShareDialogFragment.newInstance(File(videoPath), MediaType.VIDEO)
            ).commit()
        }

        // The rating check runs before this open is counted by incrementOpenCount below.
        if (sharedPref.shouldShowRate()) {
            RateDialog().show(
                supportFragmentManager,
                RateDialog::class.java.simpleName
            )
        }

        sharedPref.incrementOpenCount()
        // The duration is read on the IO dispatcher, and lifecycleScope cancels the job if the
        // activity is destroyed first. The result is cast with toInt for the seek bar.
        lifecycleScope.launch {
            val duration = withContext(Dispatchers.IO) {
                MediaDurationReader.queryDuration(videoPath)
            }
            binding.seekBar.max = duration.toInt()
        }
    }

    override fun onSetup() {
        binding.imageBlur.setOnClickListener {
        }
        binding.btnRateUs.setOnClickListener {
            RateDialog().show(
                supportFragmentManager,
                RateDialog::class.java.simpleName
            )
        }
        binding.btnExpand.setOnClickListener {
        }
        binding.btnGallery.setOnClickListener {
        }
        // Finishing after the start removes this screen from the back stack, so returning does not
        // reopen the video.
        binding.btnHome.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
