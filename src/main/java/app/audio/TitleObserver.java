package app.audio;

import androidx.lifecycle.Observer;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Observer of the add-text sheet's page model; kind 2: the chosen font path sets the preview's typeface.
 */
public final class TitleObserver implements Observer<String> {
    public final Object target;
    public final int kind;

    public TitleObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        switch (kind) {
            case 2:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // The emitted path is not used here; the typeface is loaded from the page model's
                // data. Other kinds do nothing.
                fragment.binding.tvPreview.setTypeface(fragment.getPageViewModel().pageData.loadTypeface(fragment.requireContext()));
                return;
        }
    }
}
