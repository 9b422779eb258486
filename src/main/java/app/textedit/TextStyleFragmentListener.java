/*
 * Declares one callback that is handed a TextStyleFragment instance.
 */
package app.textedit;

public interface TextStyleFragmentListener {
    void onFragmentBound(TextStyleFragment fragment);
}
