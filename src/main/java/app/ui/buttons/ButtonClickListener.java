package app.ui.buttons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

import app.gallery2.PhotoFragment;

/**
 * Click listener shared by several screens; the action id selects the handler and the target is
 * the screen it acts on. Case 5 is the photo tab's create button.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int clickAction;
    public final Object target;

    public ButtonClickListener(Object target, int clickAction) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 5: {
                PhotoFragment photoFragment = (PhotoFragment) target;
                // requireContext throws if the fragment is not attached.
                Context context = photoFragment.requireContext();
                // The same list the camera screen uses, so the camera opens only when every one of
                // them is granted.
                String[] requiredPermissions = CameraActivity.PERMISSIONS;
                // The loop stops at the first permission not granted.
                boolean hasAllRequiredPermissions = true;
                for (String permission : requiredPermissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        hasAllRequiredPermissions = false;
                        break;
                    }
                }
                if (!hasAllRequiredPermissions) {
                    // Request code 100 must match the one handled in the fragment's permission
                    // result.
                    photoFragment.requestPermissions(requiredPermissions, 100);
                } else {
                    // Reached only with every permission granted; otherwise opening waits for the
                    // permission result.
                    photoFragment.openCamera();
                }
                return;
            }
        }
    }
}
