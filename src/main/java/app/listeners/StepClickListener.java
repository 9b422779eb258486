package app.listeners;

import android.view.View;

import app.textedit.EditTimeTextFragment;

/**
 * Click listener told apart by kind; kind 4 is the text time page's left plus button, one step of
 * a later start on the seek bar (the seek bar reports the new range to the page).
 */
public final class StepClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StepClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Other kinds do nothing. target must be an EditTimeTextFragment, or the cast throws.
            case 4:
                ((EditTimeTextFragment) target).getBinding().seekbar.increaseStartTime();
                return;
        }
    }
}
