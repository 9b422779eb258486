/*
 * Implemented by the generated component, which BaseBottomSheetDialogFragment casts to this type
 * to inject itself.
 */
package app.audiosearch.sheet;

public interface FragmentInjector {
  void injectFragment(AddTextDialogFragment fragment);
}
