/*
 * Injection entry point that HiltDialogFragment casts its component to and calls once per dialog.
 */
package app.dialog;

public interface RateDialogInjector {
    void inject(RateDialog dialog);
}
