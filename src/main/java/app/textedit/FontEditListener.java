/*
 * Callback contract that receives a FontEditFragment.
 */
package app.textedit;

public interface FontEditListener {
    void onFontEdit(FontEditFragment fontEdit);
}
