package app.detail;

/**
 * The object returned by generatedComponent() is cast to this type to inject an ImageDetailFragment.
 */
public interface FragmentInjector {
    void inject(ImageDetailFragment imageDetailFragment);
}
