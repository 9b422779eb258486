/*
 * Reacts to Dexter's result for the camera permission request made for MainActivity: when every
 * permission is granted it opens the camera screen, otherwise it shows PermissionDialogFragment if
 * canUpdateUi allows.
 */
package app.base;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {

    public final MainActivity activity;

    public CameraPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport pers) {
        if (pers.areAllPermissionsGranted()) {
            activity.startActivity(CameraActivity.Companion.createIntent(activity, null));
        } else {
            // Guarded by canUpdateUi so the dialog is shown only when the activity reports it can
            // take UI changes.
            if (activity.canUpdateUi()) {
                new PermissionDialogFragment().show(activity.getSupportFragmentManager(), PermissionDialogFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continues straight to the system prompt instead of showing a custom rationale; a null
        // token is ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

}
