package app.gallery2;

// Implemented by the generated Hilt component to inject VideoFragment.
public interface FilterInjector {

    /**
     * Called once per fragment instance, from injectIfNeeded.
     */
    void inject(VideoFragment fragment);
}
