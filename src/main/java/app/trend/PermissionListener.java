/*
 * Handles the result of a multi-permission request made from TrendDetailActivity. When every
 * permission is granted, it opens CameraActivity for the activity's current trend; otherwise it
 * shows a permission dialog.
 */
package app.trend;

import android.content.Intent;

import app.base.PermissionDialogFragment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.trend.TrendDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.ScanSettings;

public final class PermissionListener implements MultiplePermissionsListener {
    public final TrendDetailActivity activity;

    public PermissionListener(TrendDetailActivity trendDetailActivity) {
        this.activity = trendDetailActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // Continuing at once skips any custom rationale UI and lets the request go on to the
            // system prompt.
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport pers) {
        Intrinsics.checkNotNullParameter(pers, "pers");
        if (pers.areAllPermissionsGranted()) {
            TrendDetailActivity activity = this.activity;
            ScanSettings trend = activity.trend;
            // The activity's trend must be set before the permission result arrives; if it is not,
            // this throws instead of starting the camera.
            if (trend == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trend");
                throw null;
            }
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("extra_trend", trend);
            activity.startActivity(intent);
        } else if (this.activity.canUpdateUi()) {
            // The dialog is shown only when canUpdateUi allows it, and it is tagged with its
            // class's simple name.
            new PermissionDialogFragment().show(this.activity.getSupportFragmentManager(), PermissionDialogFragment.class.getSimpleName());
        }
    }
}
