/*
 * Opens the detail page for a tapped artist. A DetailAudio built from the artist is stored in the
 * activity view model's saved state, isReady is set to true, and AudioDetailFragment then replaces
 * the tab content in fragment_container, on the back stack.
 */
package app.audio.tabs;

import app.audio.ui.AudioDetailFragment;
import app.media.model.AudioArtist;
import app.media.model.DetailAudio;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;
import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Artist row callback of the artist tab: saves the artist's songs as "data_audio" and opens
 * AudioDetailFragment over the tabs; back returns to them.
 */
public final class ArtistItemClickListener implements Function1<AudioArtist, Unit> {
    public final ArtistTabFragment target;

    public ArtistItemClickListener(ArtistTabFragment target) {
        this.target = target;
    }

    @Override
    public Unit invoke(AudioArtist artist) {
        // A null artist does nothing: it returns Unit without touching the view model or the
        // fragments.
        if (artist == null) {
            return Unit.INSTANCE;
        }
        AudioActivity activity = (AudioActivity) target.requireActivity();
        AudioViewModel viewModel = activity.getViewModel();
        // The artist's name takes the third slot and numberOfAlbums the sixth, where the album tab
        // puts an empty string and 0; the second and fifth slots stay empty here.
        viewModel.savedStateHandle.set("data_audio", new DetailAudio(artist.audios, "", artist.name,
                artist.audios.size(), "", artist.numberOfAlbums, target.getString(R.string.music_type_artists)));
        // isReady is set only after the data is stored under data_audio.
        viewModel.isReady.setValue(Boolean.TRUE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new AudioDetailFragment()).addToBackStack(null).commit();
        return Unit.INSTANCE;
    }
}
