package app.offset;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 3: a new horizontal padding is applied to the preview.
 */
public final class OffsetValueObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public OffsetValueObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            case 3:
                // Kinds other than 3 are ignored. value is unboxed, so it must not be null.
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                fragment.setTextPaddingHorizontal(value);
                return;
        }
    }
}
