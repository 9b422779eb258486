package app.audio.tabs;

import androidx.viewbinding.ViewBinding;

import app.audio.ui.InjectableFragment;
import music.MusicListFragmentInjector;

/**
 * Hilt base of AlbumTabFragment: the audio fragments' injectable base, injecting through the tab's own
 * injector once.
 */
public abstract class AlbumTabBase extends InjectableFragment<ViewBinding> {

    /**
     * Only AlbumTabFragment may extend this base, because the cast in the injection call fails for
     * any other subclass.
     */
    @Override
    public void injectOnce() {
        // The flag stops a second injection when both attach callbacks run.
        if (!injected) {
            injected = true;
            ((MusicListFragmentInjector) generatedComponent()).injectSettingsFragment((AlbumTabFragment) this);
        }
    }
}
