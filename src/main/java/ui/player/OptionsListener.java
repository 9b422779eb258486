/*
 * Callbacks for a selected integer option, a dismissal and a reset.
 */
package ui.player;

public interface OptionsListener {
    void onOptionSelected(int value);
    void onDismiss();
    void onReset();
}
