/*
 * Handles a tap on a track row. It reports the captured track to the adapter's item callback
 * first, then moves the adapter's single selected position to this row and marks the old and new
 * rows as changed so both rebind.
 */
package app.audio.adapter;

import android.view.View;

import app.media.model.Audio;

import kotlin.jvm.internal.Intrinsics;

public final class AudioClickListener implements View.OnClickListener {
    public AudioClickListener(AudioAdapter audioAdapter, Audio audio, int position) {
        this.owner = audioAdapter;
        this.audio = audio;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioAdapter audioAdapter = this.owner;
        Audio audio = this.audio;
        int position = this.position;
        Intrinsics.checkNotNullParameter(audioAdapter, "this$0");
        Intrinsics.checkNotNullParameter(audio, "$audio");
        audioAdapter.getOnItemClick().invoke(audio);
        // -1 means no row was selected, so no old highlight needs clearing. Otherwise that row is
        // marked changed and rebinds after the selection has moved; from row 2 to row 5, rows 2
        // and 5 both rebind.
        int previousPosition = audioAdapter.getSelectedPosition();
        if (previousPosition != -1) {
            audioAdapter.notifyItemChanged(previousPosition);
        }
        audioAdapter.setSelectedPosition(position);
        audioAdapter.notifyItemRangeChanged(position, 1);
    }

    public final AudioAdapter owner;
    public final Audio audio;
    public final int position;
}
