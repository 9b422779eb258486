/*
 * Observes a LiveData and, for index 7 only, treats each new value as the Audio picked on the
 * audio search screen. It loads that audio into the screen's preview: labels, playback source,
 * seek bar and waveform request. Every other index ignores the value.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.audiosearch.tasks.PlayAudioContinuationKt;
import app.audiosearch.tasks.SearchAudioFragment;
import app.binding.AudioPlayBinding;
import app.media.model.Audio;
import app.util2.MathUtils;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Observer chosen by index; the target must be the type its case casts it to.
 */
public final class IndexedObserver implements Observer<Object> {
    public final Object target;
    public final int index;

    public IndexedObserver(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            case 7: {
                // Fills the search preview with the selected audio, prepares playback and loads
                // its waveform; the time label starts at zero out of the full duration.
                SearchAudioFragment fragment = (SearchAudioFragment) target;
                // For this index the observed LiveData must hold an Audio; any other type fails
                // this cast.
                Audio audio = (Audio) value;
                AudioPlayBinding binding = fragment.getBinding();
                binding.btnUse.setVisibility(View.VISIBLE);
                binding.audioPreviewSeekBar.setVisibility(View.VISIBLE);
                binding.tvName.setText(audio.name);
                binding.tvDuration.setText(MathUtils.formatTime(audio.duration));
                // The format string takes two arguments: the current position (0 here) and the
                // total duration, both run through formatTime.
                binding.tvTime.setText(fragment.getString(R.string.duration_change, MathUtils.formatTime(0), MathUtils.formatTime(audio.duration)));
                // Each selection creates a fresh scope on Dispatchers.IO. launch returns at once,
                // so the lines below run without waiting for playAudio.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> PlayAudioContinuationKt.playAudio(fragment, audio, continuation));
                fragment.getPlayer().setSource(audio.url);
                // The fragment itself receives the seek bar's cutter events.
                binding.audioPreviewSeekBar.setCutterListener(fragment);
                // The seek bar gets the same duration that the labels show, so its positions match
                // the time text.
                binding.audioPreviewSeekBar.setDuration(audio.duration);
                // The view model is given the same url the player was set to, so the waveform
                // belongs to the audio being played.
                fragment.getViewModel().createCheapSoundFile(audio.url);
                return;
            }
            default:
        }
    }
}
