package app.audio.tabs;

/**
 * Implemented by the injection component; MyMusicTabBase casts its component to this type.
 */
public interface MyMusicTabInjector {
    void injectEditFragment(MyMusicTabFragment fragment);
}
