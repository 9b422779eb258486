/*
 * Entry point that the fragment's component is cast to; HiltFragment.injectFragment calls it at
 * most once per fragment.
 */
package app.audiosearch.tasks;

public interface SearchAudioFragmentInjector {
    void inject(SearchAudioFragment fragment);
}
