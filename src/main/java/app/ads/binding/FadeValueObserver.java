package app.ads.binding;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 4: a new corner radius redraws the preview background.
 */
public final class FadeValueObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public FadeValueObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        // Kinds other than 4 are ignored.
        switch (kind) {
            case 4:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // The radius value is not passed on; it only triggers the redraw.
                fragment.toggleTextBackground();
                return;
        }
    }
}
