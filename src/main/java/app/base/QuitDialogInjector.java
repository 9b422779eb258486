/*
 * Contract the fragment's component uses to inject QuitDialogFragment; BaseFragment calls it once
 * on attach.
 */
package app.base;

public interface QuitDialogInjector {
    void inject(QuitDialogFragment fragment);
}
