package music;

import app.audio.tabs.MyMusicTabFragment;

/**
 * The fragment component is cast to this interface to inject a MyMusicTabFragment.
 */
public interface MusicFragmentInjector {
    /**
     * Called with the MyMusicTabFragment whose injected members are to be filled.
     */
    void injectEditFragment(MyMusicTabFragment fragment);
}
