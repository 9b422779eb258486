package click;

import android.view.View;

import app.base.QuitDialogFragment;

/**
 * Click handler of the quit dialog; kind 6 is its "no" answer, which closes the dialog and stays.
 */
public final class QuitClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public QuitClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 6 acts. The target must be the QuitDialogFragment, and dismissing leaves the
        // host activity running.
        if (kind == 6) {
            ((QuitDialogFragment) target).dismiss();
        }
    }
}
