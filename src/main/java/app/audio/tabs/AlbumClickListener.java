/*
 * Opens the detail page for a tapped album. A DetailAudio built from the album is stored in the
 * activity view model's saved state, isReady is set to true, and AudioDetailFragment then replaces
 * the tab content in fragment_container.
 */
package app.audio.tabs;

import app.audio.ui.AudioDetailFragment;
import app.media.model.AudioAlbum;
import app.media.model.DetailAudio;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;
import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Album row callback of the album tab: saves the album's songs as "data_audio" and opens
 * AudioDetailFragment over the tabs; back returns to them.
 */
public final class AlbumClickListener implements Function1<AudioAlbum, Unit> {
    public final AlbumTabFragment target;

    public AlbumClickListener(AlbumTabFragment target) {
        this.target = target;
    }

    @Override
    public Unit invoke(AudioAlbum album) {
        // A null album does nothing: it returns Unit without touching the view model or the
        // fragments.
        if (album == null) {
            return Unit.INSTANCE;
        }
        AudioActivity activity = (AudioActivity) target.requireActivity();
        AudioViewModel viewModel = activity.getViewModel();
        // The album name and singer fill the slots that the artist tab leaves empty, and the sixth
        // slot is 0 where that tab puts the artist's album count; the song count is the list's
        // size.
        viewModel.savedStateHandle.set("data_audio", new DetailAudio(album.audios, album.albumName, "",
                album.audios.size(), album.singerName, 0, target.getString(R.string.music_type_albums)));
        // isReady is set only after the data is stored under data_audio.
        viewModel.isReady.setValue(Boolean.TRUE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new AudioDetailFragment()).addToBackStack(null).commit();
        return Unit.INSTANCE;
    }
}
