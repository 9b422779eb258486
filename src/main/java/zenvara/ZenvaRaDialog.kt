/*
 * Shows a fade editor for one audio mixer item. It previews the audio, draws its waveform and lets
 * the user set fade-in and fade-out lengths in whole seconds. The item arrives in the fragment
 * arguments. Its fades seed two view-model LiveData values: volumeEvent for fade-in and
 * progressEvent for fade-out. The two seekbars write to these values and keep their sum within the
 * audio length, and the observers in onReady copy them back into the bars. Confirming writes the
 * values onto the item and starts the export. appliedEvent or audioMixerItemLive then closes the
 * dialog. The preview plays in onStart, pauses in onStop and is released in onDestroy.
 */
package zenvara

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.audiomixer.AudioMixerItem
import com.arthenica.mobileffmpeg.FFmpeg
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel
import databinding.FragmentAudioFadeBinding
import extensions.gone
import app.ui.controls.ActionClickListener3
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity

class ZenvaRaDialog : BaseInjectableFragment<FragmentAudioFadeBinding>() {

    val viewModel by viewModels<ZenvaRaViewModel>()

    override fun createBinding() = FragmentAudioFadeBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The argument is required: a missing item makes the non-null assertion throw.
        val audioMixerItem = arguments?.getParcelable<AudioMixerItem>("arg_audio_mixer_item")!!
        viewModel.audioMixerItem = audioMixerItem
        viewModel.volumeEvent.postValue(audioMixerItem.fadeIn)
        viewModel.progressEvent.postValue(audioMixerItem.fadeOut)
        // volume holds the audio duration in whole seconds, with milliseconds truncated. Both fade
        // listeners use it as the upper limit.
        viewModel.volume = audioMixerItem.audio.duration / 1000
        viewModel.fadeCalculator.setSource(audioMixerItem.originalAudio.url)

        val audioDuration = viewModel.audioMixerItem.audio.duration / 1000
        // Only audio shorter than ten seconds caps the fade bars at its length. Longer audio keeps
        // the maximum the layout gives them.
        if (audioDuration < 10) {
            binding.sbFadeOut.max = audioDuration
            binding.sbFadeIn.max = audioDuration
        }

        // For example, 3725000 ms gives "01:02:05", and 65000 ms gives "01:05" because the hour
        // part is omitted when it is zero. Hours wrap every 24.
        val duration = viewModel.audioMixerItem.audio.duration
        val seconds = duration / 1000 % 60
        val minutes = duration / 60000 % 60
        val hours = duration / 3600000 % 24
        val totalTime = if (hours != 0)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else
            String.format("%02d:%02d", minutes, seconds)
        binding.tvTotalTime.text = getString(R.string.total_s, totalTime)

        // The waveform is built in the fragment's lifecycle scope, so it is cancelled together
        // with the fragment.
        lifecycleScope.launchWhenCreated {
            SetAudioCoroutine(
                binding.sbFadeAudio,
                viewModel.audioMixerItem.audio
            )
        }

        // When dirty is set, a loading state replaces the content and the preview is not started
        // here.
        if (viewModel.dirty) {
            showLoading()
            binding.layoutContent.gone()
        } else viewModel.fadeCalculator.play()
    }

    override fun onSetup() {
        // Only changes flagged as coming from the user seek the preview and resume playback.
        binding.sbFadeAudio.progressListener = object : ToggleListener {
            override fun onToggle(progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.fadeCalculator.seekTo(progress)
                    viewModel.fadeCalculator.play()
                }
            }
        }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnCheck.setOnClickListener {
            // Missing LiveData values are stored as a zero fade.
            viewModel.audioMixerItem.fadeIn = viewModel.volumeEvent.value ?: 0f
            viewModel.audioMixerItem.fadeOut = viewModel.progressEvent.value ?: 0f
            // Done runs the FFmpeg fade; the faded file comes back through audioMixerItemLive.
            showLoading()
            ActionClickListener3(this, 4).onClick(it)
        }
        binding.sbFadeIn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    with(viewModel) {

                        var fadeInSeconds = progress.toFloat()

                        val fadeOutValue = progressEvent.value ?: 0f

                        // Fade-in is capped at the audio length. If it pushes the total over that
                        // length, fade-out shrinks to fit. For example, with volume 8 and fade-out
                        // 5, a fade-in of 6 sets fade-out to 2. The onReady observer then moves
                        // the other bar, and that programmatic change is not flagged fromUser, so
                        // it does not loop back here.
                        if (fadeInSeconds >= volume) {
                            fadeInSeconds = volume.toFloat()
                        }

                        volumeEvent.setValue(fadeInSeconds)

                        // Fade-in and fade-out together may not exceed the audio length
                        if (fadeOutValue + fadeInSeconds > volume) {
                            progressEvent.setValue(volume - fadeInSeconds)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        binding.sbFadeOut.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    with(viewModel) {

                        var fadeOutSeconds = progress.toFloat()

                        val fadeInValue = volumeEvent.value ?: 0f

                        // This mirrors the fade-in listener: fade-out is capped at the audio
                        // length, and fade-in gives way when the sum would exceed it.
                        if (fadeOutSeconds >= volume) {
                            fadeOutSeconds = volume.toFloat()
                        }

                        progressEvent.setValue(fadeOutSeconds)

                        // Fade-in and fade-out together may not exceed the audio length
                        if (fadeInValue + fadeOutSeconds > volume) {
                            volumeEvent.setValue(volume - fadeOutSeconds)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }


    override fun onReady() {
        // The Float values are truncated to Int for the bar positions, and null becomes 0.
        viewModel.volumeEvent.observe(this) { binding.apply { sbFadeIn.progress = it?.toInt() ?: 0 } }
        viewModel.progressEvent.observe(this) { binding.apply { sbFadeOut.progress = it?.toInt() ?: 0 } }
        viewModel.fadeCalculator.positionData.observe(this) { binding.sbFadeAudio.setProgress(it) }
        viewModel.appliedEvent.observe(this) { dismiss() }
        // The host must be an EditVideoActivity. Any other host makes this cast throw.
        viewModel.audioMixerItemLive.observe(this) {
            (requireActivity() as EditVideoActivity).replaceSelectedAudio(it)
            dismiss()
        }
    }

    override fun onDestroy() {
        // hideLoading runs before super.onDestroy. When dirty is set, a running FFmpeg job is
        // cancelled along with the preview.
        hideLoading()
        with(viewModel) {
            fadeCalculator.release()
            if (dirty) {
                FFmpeg.cancel()
            }
        }
        super.onDestroy()
    }

    override fun onStart() {
        viewModel.fadeCalculator.play()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.fadeCalculator.pause()
    }

    /** Stops the preview before the export uses the audio. */
    fun pausePreview() {
        viewModel.fadeCalculator.pause()
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // The loading view is only touched while the fragment still has a view.
        view?.let { binding.loading.visibility = View.GONE }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
