/*
 * Injection entry point; InjectableFragment casts its generated component to this type for
 * AudioDetailFragment.
 */
package app.audio.ui;

public interface FragmentInjector {
    void injectAudioDetailFragment(AudioDetailFragment audioDetailFragment);
}
