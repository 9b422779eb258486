package app.audio.tabs;

import androidx.viewbinding.ViewBinding;

import app.audio.ui.InjectableFragment;
import music.MusicPlayerFragmentInjector;

/**
 * Hilt base of ArtistTabFragment: the audio fragments' injectable base, injecting through the tab's own
 * injector once.
 */
public abstract class ArtistTabBase extends InjectableFragment<ViewBinding> {

    /**
     * Only ArtistTabFragment may extend this base, because the cast in the injection call fails
     * for any other subclass.
     */
    @Override
    public void injectOnce() {
        // The flag stops a second injection when both attach callbacks run.
        if (!injected) {
            injected = true;
            ((MusicPlayerFragmentInjector) generatedComponent()).injectFadeFragment((ArtistTabFragment) this);
        }
    }
}
