package com.torvozo.studio.p30_time_warp.feature.trend

import android.os.Bundle
import binding.ActivityTrendDetailBinding
import app.trend.TrendRepository
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import app.ui.controls.NavigationClickListener
import extensions.hide
import listeners.BackClickListener
import model.Trend
import ui.player.BaseVideoPlayerActivity

class TrendDetailActivity : BaseVideoPlayerActivity<ActivityTrendDetailBinding>() {
    lateinit var trend: Trend

    override fun inflateBinding(): ActivityTrendDetailBinding = ActivityTrendDetailBinding.inflate(layoutInflater)

    override fun bindTrend(savedInstanceState: Bundle?) {

        // Throws when the extra is missing or of another type, because the cast is not a safe
        // cast.
        trend =  intent?.getSerializableExtra("extra_trend")  as Trend
        // The player and the Glide preview both load this same URL; the placeholder shows until
        // the first frame arrives.
        videoPath = "http://media.example/" + trend.videoFile
        Glide.with(this)
            .asDrawable()
            .load(videoPath).placeholder(TrendRepository.drawableFor(trend, 2)).into(binding.ivTrend)
        trend.linkTextRes?.let {
            binding.tvLink.setText(it)
        }

    }

    override fun setupClickListeners() {
        binding.btnBack.setOnClickListener(BackClickListener(this, 7))
        binding.btnUsePreset.setOnClickListener(NavigationClickListener(this, 7))
    }

    /**
     * Hides the preview and spinner on any change of playing state, including when playback stops.
     */
    override fun onPlayingChanged(playing: Boolean) {
        binding.ivTrend.hide()
        binding.progressBar.hide()
    }

    override fun createPlayerView(): PlayerView = binding.playerView

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
