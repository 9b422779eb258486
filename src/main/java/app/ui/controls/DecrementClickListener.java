package app.ui.controls;

import android.view.View;

import app.binding.ChangeStickerTimeBinding;
import app.sticker.VideoEditFragment;

/**
 * Click listener told apart by kind; kind 5 is the sticker time page's right minus button, one step
 * of an earlier end on the seek bar (the seek bar reports the new range to the page).
 */
public final class DecrementClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DecrementClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing. The seek bar applies its own range limits to the step; this
        // click only asks for it.
        switch (kind) {
            case 5:
                ((ChangeStickerTimeBinding) ((VideoEditFragment) target).getBinding()).sbCustomTime.decreaseEndTime();
                return;
        }
    }
}
