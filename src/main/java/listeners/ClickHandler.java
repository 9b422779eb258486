package listeners;

import android.view.View;

import app.ui.controls.ResolutionFragment;

/**
 * Click listener whose kind picks the target and the action. Case 1 switches the resolution panel
 * to tab 0 (480p) and recolours the tabs.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 acts; its target must be a ResolutionFragment, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 1: {
                ResolutionFragment fragment = (ResolutionFragment) target;
                fragment.currentTab = 0;
                fragment.updateTabColors();
                return;
            }
        }
    }
}
