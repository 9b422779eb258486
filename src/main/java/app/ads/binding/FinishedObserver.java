package app.ads.binding;

import androidx.lifecycle.Observer;

import androidx.fragment.app.DialogFragment;

/**
 * One observer of "finished" events, told apart by index. Index 6: the video volume sheet closes
 * when its preview fails.
 */
public final class FinishedObserver implements Observer<Object> {
    public final Object owner;
    public final int index;

    public FinishedObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            // Any emitted value closes the sheet. The owner must be a DialogFragment.
            case 6:
                ((DialogFragment) owner).dismiss();
                return;
            // Other indices do nothing.
            default:
        }
    }
}
