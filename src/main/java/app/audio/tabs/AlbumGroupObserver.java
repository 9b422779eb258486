package app.audio.tabs;

import android.view.View;
import androidx.lifecycle.Observer;

import app.audio.adapter.AudioAlbumAdapter;
import app.binding.FragmentAlbumTabBinding;
import app.media.model.AudioAlbum;

import java.util.ArrayList;

/**
 * Observes the album list for the album tab: non-empty data fills the adapter and shows the list,
 * null or empty data shows the empty view; loading is hidden either way.
 */
public final class AlbumGroupObserver implements Observer<ArrayList<AudioAlbum>> {
    public final AlbumTabFragment target;

    public AlbumGroupObserver(AlbumTabFragment target) {
        this.target = target;
    }

    @Override
    public void onChanged(ArrayList<AudioAlbum> albums) {
        FragmentAlbumTabBinding binding = (FragmentAlbumTabBinding) target.getBinding();
        binding.layoutLoading.setVisibility(View.GONE);
        if (albums != null && !albums.isEmpty()) {
            AudioAlbumAdapter audioAlbumAdapter = target.getAudioAlbumAdapter();
            // Cleared and then refilled in place, because the adapter keeps its own list. A
            // repeated emission therefore does not duplicate rows.
            audioAlbumAdapter.getAudioAlbums().clear();
            audioAlbumAdapter.getAudioAlbums().addAll(albums);
            audioAlbumAdapter.notifyDataSetChanged();
            binding.recAlbum.setVisibility(View.VISIBLE);
            binding.layoutNoAlbum.setVisibility(View.GONE);
        } else {
            binding.recAlbum.setVisibility(View.GONE);
            binding.layoutNoAlbum.setVisibility(View.VISIBLE);
        }
    }
}
