package app.audio.tabs;

import androidx.lifecycle.Observer;

import app.audio.adapter.AudioAdapter;

/**
 * Observes the picker's playing state for the my-music tab: the adapter's play marker follows it
 * and the selected row is redrawn.
 */
public final class ProcessingObserver implements Observer<Boolean> {
    public final MyMusicTabFragment target;

    public ProcessingObserver(MyMusicTabFragment target) {
        this.target = target;
    }

    @Override
    public void onChanged(Boolean playing) {
        AudioAdapter audioAdapter = target.getAudioAdapter();
        // A null value counts as not playing, because only Boolean.TRUE turns the marker on.
        audioAdapter.setPlaying(Boolean.TRUE.equals(playing));
        // -1 means no row is selected, so there is no row to redraw.
        if (audioAdapter.getSelectedPosition() != -1) {
            // Redraws only the selected row, so the other rows keep their state.
            audioAdapter.notifyItemChanged(audioAdapter.getSelectedPosition());
        }
    }
}
