/*
 * Bottom-sheet dialog shown when permissions are refused: createBinding inflates the permission
 * layout and binds its required views, onInitialize fills the description with the app name, and
 * onSetup attaches handlers to the allow and cancel buttons.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ui.player.BaseBottomSheetFragment;

import app.listeners.ClickHandler;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.ItemBinding;

import app.camera.handlers.MultiClickListener;

public final class PermissionDialogFragment extends BaseBottomSheetFragment<ItemBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public ItemBinding createBinding() {
        // Inflated without a parent, so no layout params from a container are applied here.
        View view = getLayoutInflater().inflate(R.layout.dialog_permission, null, false);

        // id always holds the view currently being looked up, so when a lookup fails the exception
        // names that first missing view; for example, a missing btn_cancel leaves id at
        // R.id.btn_cancel.
        int id = R.id.btn_allow;
        FrameLayout btnAllow = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_allow);
        if (btnAllow != null) {
            id = R.id.btn_cancel;
            FrameLayout btnCancel = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel != null) {
                id = R.id.tev_description;
                TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tev_description);
                if (tevDescription != null) {
                    // The layout root must be a FrameLayout for this cast to succeed.
                    return new ItemBinding((FrameLayout) view, btnAllow, btnCancel, tevDescription);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        ((ItemBinding) getBinding()).tevDescription.setText(getString(R.string.permission_description,
                getString(R.string.app_name)));
    }

    @Override
    public void onSetup() {
        ((ItemBinding) getBinding()).btnAllow.setOnClickListener(new ClickHandler(this, 9));
        ((ItemBinding) getBinding()).btnCancel.setOnClickListener(new MultiClickListener(this, 6));
    }

}
