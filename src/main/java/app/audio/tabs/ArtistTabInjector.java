package app.audio.tabs;

/**
 * Implemented by the injection component; ArtistTabBase casts its component to this type.
 */
public interface ArtistTabInjector {
    void injectFadeFragment(ArtistTabFragment fragment);
}
