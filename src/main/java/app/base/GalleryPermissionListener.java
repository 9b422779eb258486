/*
 * Gallery counterpart of the camera permission listener: once Dexter reports every requested
 * permission granted, it opens GalleryActivity for MainActivity, otherwise it shows
 * PermissionDialogFragment when canUpdateUi allows.
 */
package app.base;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import java.util.List;

public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public GalleryPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Lets the request go on to the system prompt with no custom rationale; with a null token
        // nothing happens.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport pers) {
        if (pers.areAllPermissionsGranted()) {
            activity.startActivity(GalleryActivity.createIntent(activity));
        } else {
            // The dialog is tagged with its simple class name in the activity's fragment manager.
            if (activity.canUpdateUi()) {
                (new PermissionDialogFragment()).show(activity.getSupportFragmentManager(), PermissionDialogFragment.class.getSimpleName());
            }
        }
    }
}
