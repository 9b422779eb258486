/*
 * Routes a click to one of seven screen actions, picked by the integer kind given at construction.
 * The target object is cast to whatever type the chosen case needs. Kinds 1 to 6 each expect one
 * fixed target type. Any other kind falls to the default, which treats the target as a
 * PrivilegesDialog and dismisses it. A mismatch between kind and target type is not caught when
 * the listener is built; it throws ClassCastException on the first click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.FeedbackActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

import app.base.GalleryPermissionListener;
import app.binding.SpinnerListBinding;
import app.vip.PrivilegesDialog;
import app.detail.ImageDetailFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick and must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((SearchAudioActivity) target).finish();
                return;
            case 2: {
                PhotoPickerActivity activity = (PhotoPickerActivity) target;
                ((SpinnerListBinding) activity.getBinding()).recyclerView.scrollToPosition(0);
                activity.reloadPhotos();
                return;
            }
            case 3:
                ((ImageDetailFragment) target).goBack();
                return;
            case 4:
                ((ExportVideoActivity) target).onBackPressed();
                return;
            case 5: {
                MainActivity activity = (MainActivity) target;
                // Requests write and read external storage together in one Dexter check;
                // GalleryPermissionListener receives the outcome, so nothing else happens here.
                Dexter.withContext(activity)
                        .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .withListener(new GalleryPermissionListener(activity)).check();
                return;
            }
            case 6: {
                SettingActivity activity = (SettingActivity) target;
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                return;
            }
            default:
                ((PrivilegesDialog) target).dismiss();
                return;
        }
    }
}
