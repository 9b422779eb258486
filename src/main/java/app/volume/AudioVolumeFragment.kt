/*
 * Hosts a volume editor in which a volume seek bar writes into the view model, whose volume is
 * shown back as a percentage label. An audio seek bar gets a waveform built in a coroutine, and
 * through this fragment's onValueChanged it moves the view model's player. The player is released
 * along with the view.
 */
package app.volume

import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentVolumeAudioEditBinding
import app.listeners.ClickHandler
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.AudioVolumeViewModel

class AudioVolumeFragment : InjectableFragment<FragmentVolumeAudioEditBinding>(), FloatListener {

    val viewModel: AudioVolumeViewModel by viewModels()

    override fun createBinding() = FragmentVolumeAudioEditBinding.inflate(layoutInflater, null, false)

    override fun onInitialize(savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenCreated {
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the
            // fragment is destroyed; SetAudioCoroutine moves the heavy work onto the IO dispatcher
            // itself.
            SetAudioCoroutine(binding.sbAudio, viewModel.item.audio).run()
        }
        // setMin exists only from API 26; on older devices the bar still reaches 0, which is why
        // the listener below clamps low values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sbVolume.setMin(10)
        }
        (binding.sbAudio).setVideoEditVolumeEvent(this)
    }

    override fun onSetup() {
        // Done writes the volume to the editor's track (ClickHandler kind 7); close keeps the old one.
        binding.btnCheck.setOnClickListener(ClickHandler(this, 7))

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Setting progress in code reports fromUser as false, so the seek bar listener does not
        // write the volume a second time.
        binding.btnReset.setOnClickListener {
            viewModel.setVolume(100)
            binding.sbVolume.progress = 100
        }

        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are stored, and values under 10 are raised: a drag to 4 stores
                // 10, though on older devices the bar itself can still show 4.
                if (fromUser) {
                    if (progress >= 10) {
                        viewModel.setVolume(progress)
                    } else {
                        viewModel.setVolume(10)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onReady() {
        viewModel.player.positionData.observe(this) {
        }
        viewModel.volume.observe(this) {
            // After a reset the label reads "100%".
            binding.tvVolumeValue.text = "$it%"
        }
    }

    override fun onValueChanged(f: Float) {
        // The float is truncated before seeking, so 1234.9 seeks to 1234.
        viewModel.player.seekTo(f.toInt())
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.player.release()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
