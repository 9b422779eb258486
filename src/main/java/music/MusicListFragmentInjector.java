package music;

import app.audio.tabs.AlbumTabFragment;

/**
 * The fragment component is cast to this interface to inject a AlbumTabFragment.
 */
public interface MusicListFragmentInjector {
    /**
     * Called with the AlbumTabFragment whose injected members are to be filled.
     */
    void injectSettingsFragment(AlbumTabFragment fragment);
}
