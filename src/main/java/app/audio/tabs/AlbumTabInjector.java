package app.audio.tabs;

/**
 * Implemented by the injection component; AlbumTabBase casts its component to this type.
 */
public interface AlbumTabInjector {
    void injectSettingsFragment(AlbumTabFragment fragment);
}
