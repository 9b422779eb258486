package music;

import app.audio.tabs.ArtistTabFragment;

/**
 * The fragment component is cast to this interface to inject a ArtistTabFragment.
 */
public interface MusicPlayerFragmentInjector {
    /**
     * Called with the ArtistTabFragment whose injected members are to be filled.
     */
    void injectFadeFragment(ArtistTabFragment fragment);
}
