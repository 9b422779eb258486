package app.listeners;

import android.view.View;

import app.camera.handlers.CameraAction;
import app.ui.controls.CameraControlsFragment;

/**
 * Click listener whose kind picks the target and the action. Case 2 opens the camera's resolution
 * panel.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((CameraControlsFragment) target).getRecordViewModel().setAction(CameraAction.RESOLUTION_ACTION);
                return;
        }
    }
}
