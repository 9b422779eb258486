package app.listeners;

import android.view.View;

import app.textedit.EditTimeTextFragment;

/**
 * Click listener told apart by kind; kind 5 is the text time page's right minus button, one step of
 * an earlier end on the seek bar (the seek bar reports the new range to the page).
 */
public final class ReduceClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ReduceClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Other kinds do nothing. target must be an EditTimeTextFragment, or the cast throws.
            case 5:
                ((EditTimeTextFragment) target).getBinding().seekbar.decreaseEndTime();
                return;
        }
    }
}
