/*
 * Component entry point that injects an AudioVolumeFragment's dependencies.
 */
package app.volume;

public interface FragmentInjector {
    void injectFragment(AudioVolumeFragment injectedFragment);
}
