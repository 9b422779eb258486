package app.ads.binding;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 3: a new background colour redraws the preview background.
 */
public final class SpeedValueObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public SpeedValueObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            case 3:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // Kind 3 needs an AddTextDialogFragment target, and the colour value is passed on.
                // Other kinds are ignored.
                fragment.updateBackgroundColor(value);
                return;
        }
    }
}
