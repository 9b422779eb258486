package app.listeners;

import android.view.View;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Click listener told apart by kind; kind 4 is the add-text sheet's close button, which closes the
 * sheet without applying the text.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // The keyboard is hidden from the sheet's own text field before the sheet is
                // dismissed.
                fragment.hideKeyboard(fragment.binding.edtText);
                fragment.dismiss();
                return;
        }
    }
}
