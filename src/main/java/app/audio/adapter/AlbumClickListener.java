package app.audio.adapter;

import android.view.View;

import app.media.model.AudioAlbum;

import mf.f_2;

/**
 * Click handler for one album row; it only forwards the bound album to the adapter's album
 * callback and keeps no selection state.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public AlbumClickListener(AudioAlbumAdapter audioAlbumAdapter, AudioAlbum audioAlbum) {
        this.owner = audioAlbumAdapter;
        this.album = audioAlbum;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioAlbumAdapter audioAlbumAdapter = this.owner;
        AudioAlbum audioAlbum = this.album;
        f_2.g(audioAlbumAdapter, "this$0");
        f_2.g(audioAlbum, "$album");
        audioAlbumAdapter.onAlbumClick.a(audioAlbum);
    }

    public final AudioAlbumAdapter owner;
    public final AudioAlbum album;
}
