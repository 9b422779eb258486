/*
 * Lets the user choose a voice effect for one audio mixer item, preview it, and return a processed
 * copy of the file to the caller. onInitialize restores the saved effect into the adapter and view
 * model, passes the file and effect parameters to SuperpoweredVoiceChanger, and starts the
 * preview; later effect taps go to ChangeState. Playback state is kept in the view model: loading
 * (true while the preview plays, which also picks the play/pause icon), isPlaying (true while a
 * fade ramp runs), and the animator slots. Each fade is a 600 ms ValueAnimator over the effect
 * volume, and the confirming fade ends by exporting the file, setting RESULT_OK with an
 * audioMixerItem extra, and finishing.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.effect

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.audiomixer.AudioMixerItem
import app.binding.EffectEditBinding
import com.torvozo.studio.p30_time_warp.app.App
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip
import app.dialog2.UnlockFeatureDialog
import app.effect.ui.BaseEffectActivity
import app.effect.ui.EffectAdapter
import app.effect.ui.EffectAnimatorListener
import app.effect.ui.ExportEffectFileContinuation
import app.effect.ui.ExportProgressRunnable
import app.effect.ui.setAudioWaveform
import app.media.model.Audio
import prefs.SharedPrefs
import audio.util.MediaDurationReader
import com.warptime.tiktokfilter.timewarpscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import voice.VoiceEffects
import zenvara.ToggleListener
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Implements UnlockFeatureDialog.Listener so the VIP dialog shown from the confirm button can call
 * back into onUnlockClicked.
 */
class AudioEffectActivity : BaseEffectActivity<EffectEditBinding>(), UnlockFeatureDialog.Listener {

    val viewModel: AudioEffectViewModel by viewModels()
    lateinit var effectAdapter: EffectAdapter
    lateinit var sharedPref: SharedPrefs
    /**
     * Created by startPlayback with a repeating seedTask, and cancelled in fadeOutAudio and
     * onDestroy.
     */
    var timer: Timer? = null

    override fun createBinding() = EffectEditBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Each tap on an effect replaces mixerConfig with that effect's config and passes its ten
        // parameters to ChangeState.
        effectAdapter = EffectAdapter(sharedPref) { effect ->
            val item = VoiceEffects.toConfig(effect)
            viewModel.mixerConfig = item
            ChangeState(
                item.pitchShift,
                item.tempo,
                item.echoMix,
                item.reverbMix,
                item.flangerDepth,
                item.filterFrequency,
                item.volume,
                item.echoDelay,
                item.reverbRoomSize,
                item.filterResonance
            )
        }
        val save = viewModel.audioMixerItem.effectId
        // Highlight the saved effect, or fall back to the first one
        val effectEntity = effectAdapter.items.map { it as effects.EffectCatalog.EffectItem }.find { it.id == save }?.also { selected ->
            val index = effectAdapter.items.indexOf(selected)
            // The list is rebound only when the saved effect is not already the highlighted row.
            // When no item matches the saved id, item 0 is used but the selection is not moved.
            if (index != effectAdapter.selectedPosition) {
                effectAdapter.selectedPosition = index
                effectAdapter.notifyDataSetChanged()
            }
        } ?: effectAdapter.items[0] as effects.EffectCatalog.EffectItem
        // mixerConfig is set before the voice changer is created below, so the preview starts with
        // the restored effect.
        viewModel.mixerConfig = VoiceEffects.toConfig(effectEntity)

        binding.recyclerView.apply { adapter = effectAdapter }
        val audio: Audio = viewModel.buildEffectParams()
        val config = viewModel.mixerConfig
        SuperpoweredVoiceChanger(
            viewModel.sampleRate,
            viewModel.bufferSize,
            audio.url,
            config.pitchShift,
            config.tempo,
            config.echoMix,
            config.reverbMix,
            config.flangerDepth,
            config.filterFrequency,
            config.volume,
            config.echoDelay,
            config.reverbRoomSize,
            config.filterResonance
        )
        // App-open ads stay off while this screen is open. Both the export path and onDestroy turn
        // them back on.
        App.getInstance().appOpenAdEnabled = false

        startPlayback()

        // Load waveform
        lifecycleScope.launchWhenCreated {
            // The waveform is built on the IO dispatcher from a fresh buildEffectParams result.
            // launchWhenCreated ties the job to this activity's lifecycle.
            withContext(Dispatchers.IO) { setAudioWaveform(binding.audioSeekbar, viewModel.buildEffectParams()) }
        }
    }

    override fun onSetup() {
        binding.audioSeekbar.setProgressListener(object : ToggleListener {
            override fun onToggle(progress: Int, fgChanged: Boolean) {
                // Only changes flagged by fgChanged are forwarded to onSeed; all others are
                // ignored.
                if (fgChanged) onSeed(progress)
            }
        })

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnCheck.setOnClickListener {
            // A VIP effect is saved only for a VIP user; others get the unlock offer (onUnlockClicked).
            if (viewModel.mixerConfig.effect.vip && !sharedPref.isVip()) return@setOnClickListener UnlockFeatureDialog.newInstance(viewModel.mixerConfig.effect.stringId).show(supportFragmentManager, "EffectVIPDialog")
            // For a free effect, or for a VIP user, confirming fades the preview in and then
            // exports and returns the result.
            fadeInAudio()
        }
        binding.btnTogglePlay.setOnClickListener {
            // loading is true while the preview plays, so the button fades out a playing preview
            // and restarts a stopped one.
            if (viewModel.loading.value!!) fadeOutAudio() else startPlayback()
        }
    }

    override fun onReady() {
        viewModel.loading.observe(this) { isLoading ->
            binding.btnTogglePlay.setImageResource(if (isLoading) R.drawable.ic_effect_pause else R.drawable.ic_effect_play)
        }
    }

    /**
     * Starts the preview with a 600 ms volume ramp from 0 to the effect volume and schedules the
     * seek timer at a 300 ms period after a 300 ms delay.
     */
    fun startPlayback() {
        timer = Timer().also { it.scheduleAtFixedRate(seedTask(), 300, 300) }
        val item = viewModel.mixerConfig
        // No second ramp starts while the preview already plays (loading) or while a fade is
        // running (isPlaying).
        if (viewModel.loading.value!! || viewModel.isPlaying) return
        viewModel.loading.value = true
        viewModel.isPlaying = true
        val animator = ValueAnimator.ofFloat(0f, item.volume)
        onPlayPause(true)
        animator.apply {
            // EffectAnimatorListener receives each ramped volume value together with the current
            // effect.
            addUpdateListener(EffectAnimatorListener(this@AudioEffectActivity, item.effect))
            duration = 600
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing isPlaying lets the next toggle or confirm go ahead. Dropping
                    // pulseAnimator means later cancel calls skip this finished animator.
                    viewModel.isPlaying = false
                    viewModel.pulseAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
        viewModel.pulseAnimator = animator
    }

    fun fadeInAudio() {
        // Any running start or stop ramp is cancelled first, so only this ramp drives the volume.
        viewModel.pulseAnimator?.cancel()
        viewModel.fadeOutAnimator?.cancel()

        if (!viewModel.loading.value!!) onPlayPause(true)
        viewModel.isPlaying = true

        val animator = ValueAnimator.ofFloat(0f, viewModel.mixerConfig.volume)
        viewModel.exportAnimator = animator

        animator.apply {
            addUpdateListener(EffectAnimatorListener(this@AudioEffectActivity, viewModel.mixerConfig.effect))
            duration = 600
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    viewModel.isPlaying = false
                    // loading is forced to true and isPlaying to false just before
                    // stopPlaybackIfNeeded, so its guard passes: it sets loading to false and
                    // calls onPlayPause(false).
                    viewModel.loading.value = true
                    viewModel.pulseAnimator = null
                    stopPlaybackIfNeeded()
                    lifecycleScope.launchWhenCreated {
                        play()
                        // exportWithLib suspends on the IO dispatcher. The exported file's
                        // duration is then read from its path.
                        val audioWithEffect: File = exportWithLib(viewModel.buildEffectParams())
                        val duration = MediaDurationReader.queryDuration(audioWithEffect.absolutePath)
                        // The result Audio is built from the original item's Audio, with the
                        // exported file path and its measured duration passed in.
                        val audio = Audio.copy(
                            viewModel.audioMixerItem.audio, 0L, null, audioWithEffect.absolutePath, null,
                            duration.toInt(), 0, null, null, null, 0, 0, false, 4075
                        )
                        // onInitialize later matches this effectId against the adapter's items to
                        // restore the selection.
                        val mixerItem: AudioMixerItem = viewModel.audioMixerItem.copy(
                            audio = audio,
                            effectId = viewModel.mixerConfig.id
                        )
                        val intent = Intent()
                        // The caller reads the result under the key audioMixerItem.
                        intent.putExtra("audioMixerItem", mixerItem)
                        setResult(RESULT_OK, intent)
                        pause()
                        App.getInstance().appOpenAdEnabled = true
                        finish()
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    /**
     * Stops the preview. It does nothing unless the preview is playing, stops the seek timer, then
     * ramps the volume from the effect volume down to 0 over 600 ms.
     */
    fun fadeOutAudio() {
        if (!viewModel.loading.value!!) return
        timer?.cancel()
        timer?.purge()
        // While a ramp is running (isPlaying), no second fade starts, but the timer has already
        // been stopped.
        if (viewModel.isPlaying) return
        // loading drops at the start of the ramp, so the icon flips at once, while
        // onPlayPause(false) waits for the ramp to end.
        viewModel.loading.value = false
        viewModel.isPlaying = true
        val animator = ValueAnimator.ofFloat(viewModel.mixerConfig.volume, 0f)

        animator.apply {
            addUpdateListener(EffectAnimatorListener(this@AudioEffectActivity, viewModel.mixerConfig.effect))
            duration = 600
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Faded out: the preview pauses (as PlaybackEndListener does).
                    onPlayPause(false)
                    viewModel.isPlaying = false
                    viewModel.fadeOutAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }

        viewModel.fadeOutAnimator = animator
    }

    /**
     * Pauses only when the preview plays and no fade is running. For example, loading true and
     * isPlaying false gives loading false and onPlayPause(false); any other state is left
     * unchanged.
     */
    fun stopPlaybackIfNeeded() {
        if (!viewModel.loading.value!! || viewModel.isPlaying) return
        viewModel.loading.value = false
        onPlayPause(false)
    }

    override fun onUnlockClicked() {
        val intent = Intent(this, ActivityVip::class.java)
        // The VIP screen is opened with extra_remind set to true.
        intent.putExtra("extra_remind", true)
        startActivity(intent)
    }

    /**
     * Teardown runs in order: pause, stop the timer, cancel the start and stop ramps, settle the
     * playback state, then release before super.onDestroy.
     */
    override fun onDestroy() {
        pause()
        timer?.purge()
        timer?.cancel()
        viewModel.pulseAnimator?.cancel()
        viewModel.fadeOutAnimator?.cancel()
        stopPlaybackIfNeeded()
        release()
        App.getInstance().appOpenAdEnabled = true

        super.onDestroy()
    }

    override fun getCurDurationImpl(curDuration: Int, duration: Int) {
        // Progress arrives as current and total duration. It is posted as an
        // ExportProgressRunnable so the UI is updated on the main thread.
        runOnUiThread(ExportProgressRunnable(this, curDuration, duration))
    }

    suspend fun exportWithLib(audio: Audio): File = withContext(Dispatchers.IO) {
        // The export runs on the IO dispatcher, and its result is cast to File.
        ExportEffectFileContinuation(this@AudioEffectActivity, audio, null).invokeSuspend(Unit) as File
    }

    /**
     * Runs on the Timer's own thread. It calls updateSeed only while the activity is neither
     * finishing nor destroyed and loading is true.
     */
    inner class seedTask : TimerTask() {
        override fun run() {
            if (!isFinishing && !isDestroyed && viewModel.loading.value!!) {
                updateSeed()
            }
        }
    }
}
