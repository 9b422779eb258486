package app.ui.controls;

import android.view.View;

import app.trend.state.OutfitState;

/**
 * Click listener of the outfit tools; the action code picks the target and the behaviour. Case 0
 * turns the highlight on, the counterpart of SecondaryClickListener case 1.
 */
public final class HighlightClickListener implements View.OnClickListener {

    public final Object target; public final int clickAction;

    public HighlightClickListener(Object t, int action) {
        this.clickAction = action;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0 -> {
                BottomFragment fragment = (BottomFragment) target;
                // Only an outfit trend has a highlight; any other state is left as it is.
                if (fragment.trend.state instanceof OutfitState) {
                    ((OutfitState) fragment.trend.state).highlight = true;
                }
                // The switches are synced either way, so they always show the current state.
                fragment.syncHighlightSwitches();
            }
        }
    }
}
