package app.reverse;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 4: the background switch shows the background or drops it.
 */
public final class ReverseObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public ReverseObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        switch (kind) {
            case 4:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // On, the background is redrawn through toggleTextBackground; off, the preview's
                // background is cleared directly. A null value throws on unboxing.
                if (value) {
                    fragment.toggleTextBackground();
                } else {
                    fragment.binding.tvPreview.setBackground(null);
                }
                return;
        }
    }
}
