package app.camera.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import ads2.AdManager;
import app.detail.PhotoInterstitialCallback;
import app.confirmdelete.ConfirmDeletePhotosFragment;
import app.gallery2.PhotoFragment;
import app.ui.controls.CameraControlsFragment;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;
import edit.ui.listeners.EditTimeDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import survey.SurveyDialogFragment;

import java.util.Arrays;

/**
 * Click listener shared by several screens; the type selects the action
 * performed on the owner.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 through 6 fall to the default branch,
     * which expects a SurveyDialogFragment owner.
     */
    public final int type;
    public final Object owner;

    public ActionClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts owner to its own screen class; a mismatched type throws
        // ClassCastException on the click.
        switch (type) {
            case 0: {
                CameraActivity activity = (CameraActivity) owner;
                CameraActivity.Companion companion = CameraActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.launchSwitchCoroutine(2);
                break;
            }
            case 1: {
                CameraControlsFragment fragment = (CameraControlsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getRecordViewModel().setAction(CameraAction.BRIGHTNESS_ACTION);
                break;
            }
            case 2:
            {
                PhotoActivity activity = (PhotoActivity) owner;
                int defaultIndex = PhotoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The next step after the interstitial is left to PhotoInterstitialCallback.
                AdManager.showAd(activity, new PhotoInterstitialCallback(activity));
                break;
            }
            case 3: {
                EditTimeDialogFragment fragment = (EditTimeDialogFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here the dialog is dismissed before the listener runs, the reverse of the video
                // delete confirm.
                fragment.dismiss();
                EditTimeDialogFragment.EditTimeListener listener = fragment.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
            case 4: {
                ConfirmDeletePhotosFragment fragment = (ConfirmDeletePhotosFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 5: {
                PhotoFragment fragment = (PhotoFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                String[] permission = CameraActivity.PERMISSIONS;
                // Works on a copy of the permission list; the request below still passes the
                // original array.
                String[] stringArray = Arrays.copyOf(permission, permission.length);
                boolean permissionsGranted = true;
                Intrinsics.checkNotNullParameter(stringArray, "permissions");
                // Stops at the first permission not granted, so the flag ends false if any
                // permission is missing and true if all are granted or the list is empty.
                for (String permission2 : stringArray) {
                    // A checkSelfPermission result of 0 is PackageManager.PERMISSION_GRANTED.
                    if ((ContextCompat.checkSelfPermission(context, permission2) == 0)) {
                        permissionsGranted = true;
                    }
                    else
                    {
                        permissionsGranted = false;
                        break;
                    }
                }
                if (!permissionsGranted) {
                    // Request code 100 is the code the permission result for this request comes
                    // back with.
                    fragment.requestPermissions(permission, 100);
                    break;
                } else {
                    fragment.openCamera();
                    break;
                }
            }
            case 6: {
                MainActivity activity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, ActivityVip.class);
                // Marks the VIP screen as opened from this reminder entry point.
                intent.putExtra("extra_remind", true);
                activity.startActivity(intent);
                break;
            }
            default: {
                SurveyDialogFragment fragment = (SurveyDialogFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
        }
    }
}
