/*
 * Forwards a tap on an album row to the adapter's album callback. The adapter and album are fixed
 * at construction, so the callback receives the album that the row held when this listener was
 * created. If either captured value is null, the click throws.
 */
package app.audio.adapter;

import android.view.View;

import app.media.model.AudioAlbum;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumClickListener implements View.OnClickListener {
    public AlbumClickListener(AudioAlbumAdapter audioAlbumAdapter, AudioAlbum audioAlbum) {
        this.owner = audioAlbumAdapter;
        this.album = audioAlbum;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioAlbumAdapter audioAlbumAdapter = this.owner;
        AudioAlbum audioAlbum = this.album;
        Intrinsics.checkNotNullParameter(audioAlbumAdapter, "this$0");
        Intrinsics.checkNotNullParameter(audioAlbum, "$album");
        audioAlbumAdapter.getOnAlbumClick().invoke(audioAlbum);
    }

    public final AudioAlbumAdapter owner;
    public final AudioAlbum album;
}
