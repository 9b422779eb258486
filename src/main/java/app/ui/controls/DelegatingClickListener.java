package app.ui.controls;

import android.view.View;

import share.ShareDialogFragment;

/**
 * Click listener of the share row; the action id selects the handler and the target is the
 * screen it acts on. Case 2 shares the file to Facebook.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DelegatingClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Other action ids do nothing. The string is the package name that shareTo aims the share
        // at.
        switch (this.actionId) {
            case 2: {
                // If Facebook is not installed, startActivity throws and the failure is only logged.
                ((ShareDialogFragment) this.target).shareTo("com.facebook.katana");
                return;
            }
        }
    }
}
