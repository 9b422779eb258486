/*
 * Injection entry point; InjectableAudioFragmentBase casts its generated component to this type.
 */
package app.audio.ui;

public interface AudioFragmentInjector {
    void injectAudioFragment(AudioFragment audioFragment);
}
