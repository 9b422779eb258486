/*
 * Callback contract that receives a TextEditFragment.
 */
package app.textedit;

public interface TextEditListener {
    void onTextEdit(TextEditFragment fragment);
}
