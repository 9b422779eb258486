package app.pitch;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 7: a new background opacity redraws the preview background.
 */
public final class PitchValueObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public PitchValueObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            case 7:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // value itself is not used; the change alone triggers the redraw. Kinds other than
                // 7 do nothing.
                fragment.toggleTextBackground();
                return;
        }
    }
}
