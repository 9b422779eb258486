/*
 * Forwards a tap on an artist row to the adapter's item callback, passing the artist captured at
 * construction. On each click, Kotlin's non-null checks run on both captured values before the
 * callback, so a null owner or artist throws instead of reaching the callback.
 */
package app.audio.adapter;

import android.view.View;

import app.media.model.AudioArtist;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistClickListener implements View.OnClickListener {
    public ArtistClickListener(AudioArtistAdapter audioArtistAdapter, AudioArtist audioArtist) {
        this.owner = audioArtistAdapter;
        this.artist = audioArtist;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioArtistAdapter audioArtistAdapter = this.owner;
        AudioArtist audioArtist = this.artist;
        Intrinsics.checkNotNullParameter(audioArtistAdapter, "this$0");
        Intrinsics.checkNotNullParameter(audioArtist, "$artist");
        audioArtistAdapter.getOnItemClick().invoke(audioArtist);
    }

    public final AudioArtistAdapter owner;
    public final AudioArtist artist;
}
