/*
 * Lets a generated component inject dependencies into a TextEditFragment.
 */
package feature.text;

public interface FragmentInjector {
    void injectFragment(TextEditFragment fragment);
}
