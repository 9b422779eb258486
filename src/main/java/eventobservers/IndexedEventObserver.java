package eventobservers;

import androidx.lifecycle.Observer;

import app.audio.ui.AudioFragment;
import app.audiosearch.tasks.SearchAudioFragment;
import app.binding.AudioPlayBinding;
import app.waveform.WaveformData;

/**
 * Event observer chosen by index; the target must be the type its case casts it to.
 */
public final class IndexedEventObserver implements Observer<WaveformData> {
    public final Object target;
    public final int index;

    public IndexedEventObserver(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChanged(WaveformData waveformData) {
        // Case 1 expects a SearchAudioFragment target, and case 3 expects an AudioFragment whose
        // binding is an AudioPlayBinding. Another target throws ClassCastException, and any other
        // index ignores the waveform.
        switch (index) {
            case 1:
                // The loaded waveform is drawn on the search preview's seek bar.
                ((SearchAudioFragment) target).getBinding().audioPreviewSeekBar.setSoundFile(waveformData);
                return;
            case 3:
                // The loaded waveform is drawn on the picker preview's seek bar.
                ((AudioPlayBinding) ((AudioFragment) target).getBinding()).audioPreviewSeekBar.setSoundFile(waveformData);
                return;
            default:
        }
    }
}
