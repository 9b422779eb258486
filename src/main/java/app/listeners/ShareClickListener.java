/*
 * Dispatches clicks by an integer kind to one of six actions. These are stopping a recording,
 * sharing a video file, retrying an export, requesting camera permissions and opening a rating
 * dialog. Any other kind dismisses a FailedInitDialog. Each case casts the target to the type it
 * expects, so kind and target must be paired correctly when the listener is built.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

import java.io.File;

import app.ui.controls.BottomFragment;
import share.ShareDialogFragment;
import app.export.ExportDialogFragment;
import app.base.CameraPermissionListener;
import app.dialog.RateDialog;
import app.vip.FailedInitDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                BottomFragment fragment = (BottomFragment) target;
                // Nothing happens when no recording is running. The flag is cleared first, so a
                // second click finds it false and does nothing.
                if (fragment.isRecording) {
                    fragment.isRecording = false;
                    FragmentActivity activity = fragment.requireActivity();
                    // The camera screen stops the recording (state 4); under any other host only
                    // the state here is reset.
                    if (activity instanceof CameraActivity) {
                        ((CameraActivity) activity).launchSwitchCoroutine(4);
                    }
                    // The panel is closed and recordTime reset to 0 under every host, before the
                    // optional listener is told the recording stopped.
                    fragment.getViewModel().closePanel();
                    fragment.getViewModel().recordTime = 0;
                    BottomFragment.BottomListener listener = fragment.listener;
                    if (listener != null) {
                        listener.onRecordingStopped();
                    }
                }
                return;
            }
            case 2: {
                ShareDialogFragment fragment = (ShareDialogFragment) target;
                Context context = fragment.requireContext();
                File file = fragment.file;
                // Kotlin's uninitialized-property call always throws, so a file never assigned
                // fails here and the share is not attempted.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("file");
                    throw null;
                }
                try {
                    // The URI comes from FileProvider under the authority package name plus
                    // .fileprovider. Errors in building it or starting the chooser are caught and
                    // only printed, so a failed share leaves the screen unchanged.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".fileprovider"), file));
                    intent.setType("video/*");
                    context.startActivity(Intent.createChooser(intent, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                ExportDialogFragment fragment = (ExportDialogFragment) target;
                // Dismissal comes before the retry callback; with no listener the click only
                // closes the dialog.
                fragment.dismiss();
                ExportDialogFragment.ExportDialogListener listener = fragment.listener;
                if (listener != null) {
                    listener.onExportRetry();
                }
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) target;
                // Requests camera, audio recording and both external storage permissions in one
                // Dexter check; CameraPermissionListener receives the result.
                Dexter.withContext(activity)
                        .withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(new CameraPermissionListener(activity)).check();
                return;
            }
            case 5: {
                SettingActivity activity = (SettingActivity) target;
                // Each click shows a new RateDialog, tagged with its simple class name in the
                // activity's fragment manager.
                new RateDialog().show(activity.getSupportFragmentManager(), RateDialog.class.getSimpleName());
                return;
            }
            default:
                ((FailedInitDialog) target).dismiss();
                return;
        }
    }
}
