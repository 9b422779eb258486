package app.gallery2;

// Implemented by the generated Hilt component to inject PhotoFragment.
public interface ClipInjector {

    /**
     * Called once per fragment instance, from injectIfNeeded.
     */
    void inject(PhotoFragment fragment);
}
