/*
 * Shows one trend's video. The trend arrives serialized in the launching intent, and a Glide
 * preview in ivTrend stays visible until playback state first changes. The base player activity
 * plays videoPath in the PlayerView this class supplies.
 */
package com.torvozo.studio.p30_time_warp.feature.trend

import android.os.Bundle
import android.view.View
import binding.ActivityTrendDetailBinding
import app.trend.TrendRepository
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import app.ui.controls.NavigationClickListener
import listeners.BackClickListener
import com.warptime.tiktokfilter.timewarpscan.R
import model.ScanSettings
import ui.player.BaseVideoPlayerActivity

class TrendDetailActivity : BaseVideoPlayerActivity<ActivityTrendDetailBinding>() {
    lateinit var trend: ScanSettings

    override fun createBinding(): ActivityTrendDetailBinding = ActivityTrendDetailBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {

        // The non-null cast throws if the extra is missing or has another type.
        trend =  intent?.getSerializableExtra("extra_trend")  as ScanSettings
        videoPath = getString(R.string.trend_video_base) + trend.videoFile
        Glide.with(this)
            .asDrawable()
            .load(videoPath).placeholder(TrendRepository.INSTANCE.drawableFor(trend, 2)).into(binding.ivTrend)
        trend.linkTextRes?.let {
            binding.tvLink.setText(it)
        }

    }

    override fun onSetup() {
        binding.btnBack.setOnClickListener(BackClickListener(this, 7))
        binding.btnUsePreset.setOnClickListener(NavigationClickListener(this, 7))
    }

    override fun onPlayingChanged(playing: Boolean) {
        // The preview and the spinner are hidden on any playback change, whether playing is true
        // or false.
        binding.ivTrend.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    override fun createPlayerView(): PlayerView = binding.playerView

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
