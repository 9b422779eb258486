package app.duration;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 3: a new vertical padding is applied to the preview.
 */
public final class DurationValueObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public DurationValueObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            // Kinds other than 3 are ignored. target must be an AddTextDialogFragment, and value
            // is unboxed, so it must not be null.
            case 3:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                fragment.setTextPaddingVertical(value);
                return;
        }
    }
}
