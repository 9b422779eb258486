/*
 * Handles a tap on one row of SearchAudioAdapter. It moves the current selection into
 * previousAudio, makes the tapped audio the selection, then passes that audio to the adapter's
 * onAudioSelected callback.
 */
package app.audiosearch.tasks;

import android.view.View;

import app.media.model.Audio;

public final class AudioItemClickListener implements View.OnClickListener {
    public final SearchAudioAdapter adapter;
    public final Audio audio;

    @Override
    public final void onClick(View view) {
        SearchAudioAdapter searchAudioAdapter = this.adapter;
        Audio audio = this.audio;
        // previousAudio must be saved before selectedAudio is overwritten; reversing the two lines
        // would leave both holding the tapped item.
        searchAudioAdapter.previousAudio = searchAudioAdapter.selectedAudio;
        searchAudioAdapter.selectedAudio = audio;
        searchAudioAdapter.onAudioSelected.invoke(audio);
    }

    public AudioItemClickListener(SearchAudioAdapter adapter, Audio audio) {
        this.adapter = adapter;
        this.audio = audio;
    }
}
