/*
 * HiltFragment casts its generated component to this interface to inject a TrimDialogFragment's
 * members.
 */
package app.fragment;

public interface FragmentInjector {
   void injectTrimDialogFragment(TrimDialogFragment instance);
}
