/*
 * Contract the Hilt component implements so HiltFragmentBase can inject an EditTimeTextFragment.
 */
package app.textedit;

public interface FragmentInjector {
   void inject(EditTimeTextFragment fragment);
}
