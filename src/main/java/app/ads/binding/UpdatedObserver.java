package app.ads.binding;

import androidx.lifecycle.Observer;

import app.ui.controls.BottomFragment;

/**
 * Observer of the camera's trend-updated signal; the kind picks the target. Case 1 shows the view
 * model's current trend in the bottom panel.
 */
public final class UpdatedObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public UpdatedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean updated) {
        switch (kind) {
            case 1: {
                BottomFragment fragment = (BottomFragment) target;
                // The flag's value is ignored. The trend is read again from the view model and
                // kept in the fragment before the panel redraws.
                fragment.trend = fragment.getViewModel().getCurrentTrend();
                fragment.updateTrendUI(fragment.trend);
                return;
            }
        }
    }
}
