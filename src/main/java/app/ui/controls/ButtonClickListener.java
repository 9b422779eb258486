/*
 * Handles a click by running one of ten behaviours picked by the integer code supplied with the
 * target, and casts the target to the type that branch needs. Codes 0 to 8 have their own
 * branches. Any other code reaches the default branch, which expects the VIP screen. A code paired
 * with the wrong target type fails with a ClassCastException only on click. The sticker branch
 * gates confirmation on VIP status, and the camera branch checks runtime permissions before
 * opening the camera.
 */
package app.ui.controls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import zenvara.ZenvaRaDialog;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.hilt.DetailVideoRemoveActionKt;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import app.dialog2.ConfirmWarningDialog;
import app.dialog2.ErrorVideoDialog;
import app.dialog2.UnlockFeatureDialog;
import app.editor.ImageLayer;
import prefs.SharedPrefs;
import share.FileOptionsDialogFragment;
import app.sticker.StickerFragment;
import app.sticker.VideoEditFragment;
import app.gallery2.VideoFragment;

import java.util.Arrays;

public final class ButtonClickListener implements android.view.View.OnClickListener {

    /**
     * Set once in the constructor: clickAction selects the branch and target is what that branch
     * casts and acts on.
     */
    public final Object target; public final int clickAction;

    public ButtonClickListener(Object t, int action) {
        this.clickAction = action;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0 -> {
                TimerFragment currentFragment = (TimerFragment) target;
                // Unlike code 0 in ActionClickListener4, which sets tab 0 only when the trend has
                // no fixed duration, tab 1 is set without any check; the visibility refresh must
                // follow the assignment.
                currentFragment.tab = 1;
                currentFragment.updateTimerVisibility();
            }
            case 1 -> {
                FileOptionsDialogFragment dialogFragment = (FileOptionsDialogFragment) target;
                dialogFragment.dismiss();
            }
            case 2 -> {
                DetailVideoActivity currentActivity = (DetailVideoActivity) target;
                // detailVideoRemoveAction is a suspend function run in a coroutine on the
                // activity's main dispatcher, and the lambda passes its continuation through. The
                // click handler returns without waiting for the removal.
                BuildersKt.launch(currentActivity.mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DetailVideoRemoveActionKt.detailVideoRemoveAction(currentActivity, continuation));
            }
            case 3 -> {
                EditVideoActivity editActivity = (EditVideoActivity) target;
                // Playback is paused before the delete confirmation appears; the dialog gets its
                // DELETE_FILE type through the TYPE argument.
                editActivity.pausePlayback();
                ConfirmWarningDialog.Type type = ConfirmWarningDialog.Type.DELETE_FILE;
                ConfirmWarningDialog warningDialog = new ConfirmWarningDialog();
                warningDialog.setArguments(BundleKt.bundleOf(new Pair<>("TYPE", type)));
                warningDialog.show(editActivity.getSupportFragmentManager(), "ConfirmWarningDialog");
            }
            case 4 -> {
                ErrorVideoDialog errorVideoDialog = (ErrorVideoDialog) target;
                ErrorVideoDialog.Listener listener = errorVideoDialog.listener;
                // When a listener is set, it alone handles OK and this branch does not dismiss;
                // without one the dialog closes itself.
                if (listener != null) {
                    listener.onOkClicked();
                } else {
                    errorVideoDialog.dismiss();
                }
            }
            case 5 -> {
                ZenvaRaDialog zenvaRaDialog = (ZenvaRaDialog) target;
                zenvaRaDialog.dismiss();
            }
            case 6 -> {
                VideoEditFragment fragment = (VideoEditFragment) target;
                fragment.dismiss();
            }
            case 7 -> {
                StickerFragment stickerFragment = (StickerFragment) target;

                switch (stickerFragment.state) {
                    case 1 -> {
                        SharedPrefs preferences = stickerFragment.sharedPref;
                        // non-VIP users must unlock VIP-only stickers first
                        boolean requiresVip;
                        ImageLayer selected;
                        // For a VIP user, or when no layer is selected, this first test never
                        // requires VIP; otherwise the selected layer's mirrored flag decides.
                        if (!preferences.isVip() && (selected = stickerFragment.imageLayer) != null) {
                            requiresVip = selected.mirrored;
                        } else {
                            requiresVip = false;
                        }
                        // Any other VIP sticker tapped on the preview is checked as well.
                        requiresVip = requiresVip || stickerFragment.lockedStickerShown();
                        if (requiresVip) {
                            String name = stickerFragment.getString(R.string.sticker);
                            UnlockFeatureDialog dialogUnlock = new UnlockFeatureDialog();
                            dialogUnlock.setArguments(BundleKt.bundleOf(new Pair<>("feature", name)));
                            dialogUnlock.show(stickerFragment.requireActivity().getSupportFragmentManager(), "StickerVIPDialog");
                        } else {
                            // With nothing locked, a selected layer is handed to the edit
                            // activity; with no layer the click just goes back.
                            ImageLayer currentLayer = stickerFragment.imageLayer;
                            if (currentLayer != null) {
                                stickerFragment.getEditActivity().addLayer(currentLayer);
                            } else {
                                stickerFragment.getEditActivity().onBackPressed();
                            }
                        }
                    }
                    case 2 -> {
                        // An unpaid user's VIP sticker still on the preview is not confirmed.
                        if (stickerFragment.lockedStickerShown()) {
                            UnlockFeatureDialog unlock = new UnlockFeatureDialog();
                            unlock.setArguments(BundleKt.bundleOf(new Pair<>("feature", stickerFragment.getString(R.string.sticker))));
                            unlock.show(stickerFragment.requireActivity().getSupportFragmentManager(), "StickerVIPDialog");
                            // Returning here skips both the confirmed flag and the back
                            // navigation.
                            return;
                        }
                        // confirmed is set before onBackPressed, so it is already true when the
                        // back navigation runs.
                        stickerFragment.getViewModel().confirmed = true;
                        stickerFragment.getEditActivity().onBackPressed();
                    }
                }
            }
            case 8 -> {
                VideoFragment videoFragment = (VideoFragment) target;
                Context context = videoFragment.requireContext();
                String[] requiredPermissions = CameraActivity.PERMISSIONS;
                // The copy is only scanned; the request below passes the original array.
                String[] permissions = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
                boolean hasAllRequiredPermissions = true;
                // The scan stops at the first permission not granted; with three permissions and
                // the second denied, for example, the third is never checked.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        hasAllRequiredPermissions = false;
                        break;
                    }
                }

                if (!hasAllRequiredPermissions) {
                    // Every required permission is requested again, including ones already
                    // granted, with request code 100; the result goes to the fragment's
                    // onRequestPermissionsResult, not to this listener.
                    videoFragment.requestPermissions(requiredPermissions, 100);
                } else {
                    videoFragment.openCamera();
                }
            }
            default -> {
                ActivityVip vipActivity = (ActivityVip) target;
                // A non-VIP user gets a purchase-not-found toast; a VIP user is sent through a
                // VIEW intent to the store's subscription management page.
                if (!vipActivity.getSharedPref().isVip()) {
                    Toast.makeText(vipActivity, vipActivity.getString(R.string.vip_purchase_not_found), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                    vipActivity.startActivity(intent);
                }
            }
        }
    }
}
