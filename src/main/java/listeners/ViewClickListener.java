package listeners;

import android.view.View;

import app.photopicker.RequestMediaDialog;

/**
 * Click listener shared by several screens; the action id selects the handler and the target is
 * the screen it acts on. Case 2 is the media-access sheet's "got it" button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ViewClickListener(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        // Other action ids do nothing; id 2 needs a RequestMediaDialog target, or the cast throws.
        switch (actionId) {
            case 2: {
                RequestMediaDialog dialog = (RequestMediaDialog) target;
                // The sheet closes first, then the host (if it listens) is told.
                dialog.dismiss();
                // The callback is optional; without one the sheet only closes.
                if (dialog.callback != null) {
                    dialog.callback.onDismissed();
                }
                return;
            }
        }
    }
}
