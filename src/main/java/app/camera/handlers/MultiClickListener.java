/*
 * Dispatches a click to one of seven actions chosen by the type given at construction, casting the
 * stored owner to the screen class that action expects. Types 0 to 5 cover the camera, camera
 * controls, video editor, time text editor, audio volume and video delete confirm screens, and any
 * other value treats the owner as a permission dialog and dismisses it. A mismatched owner fails
 * the cast with ClassCastException on click, and a null owner fails the not-null check.
 */
package app.camera.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.PermissionDialogFragment;
import app.binding.ButtonBinding;
import app.confirmdelete.ConfirmDeleteVideosFragment;
import app.outfit.OutfitItem;
import app.session.OutfitSession;
import app.textedit.EditTimeTextFragment;
import app.trend.state.OutfitState;
import app.ui.controls.CameraControlsFragment;
import app.volume.AudioVolumeFragment;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.AudioVolumeViewModel;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; the type selects the action
 * performed on the owner.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public MultiClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CameraActivity activity = (CameraActivity) owner;
                CameraActivity.Companion companion = CameraActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Selection happens only while the current trend is in an OutfitState and the
                // activity's time filter is an OutfitItem; otherwise the click does nothing.
                if (activity.getRecordViewModel().getCurrentTrend().state instanceof OutfitState) {
                    OutfitSession session = activity.timeFilter;
                    if (session instanceof OutfitItem) {
                        OutfitItem item = (OutfitItem) session;
                        if (item != null) {
                            item.select();
                        }
                    }
                }
                break;
            }
            case 1: {
                CameraControlsFragment fragment = (CameraControlsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, SettingActivity.class));
                break;
            }
            case 2: {
                EditVideoActivity activity = (EditVideoActivity) owner;
                int defaultFlag = EditVideoActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity is already in the task, every
                // activity above it, including this editor, is finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                EditTimeTextFragment fragment = (EditTimeTextFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ButtonBinding) fragment.getBinding()).seekbar.increaseEndTime();
                break;
            }
            case 4: {
                AudioVolumeFragment fragment = (AudioVolumeFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AudioVolumeViewModel model = fragment.getViewModel();
                // Reapplies the volume stored on the view model's item by passing it back through
                // setVolume, so whatever setVolume updates is set from that stored value.
                model.setVolume(model.item.volume);
                break;
            }
            case 5: {
                ConfirmDeleteVideosFragment fragment = (ConfirmDeleteVideosFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConfirmDeleteVideosFragment.ConfirmListener listener = fragment.getListener();
                if (listener != null) {
                    // The listener gets the fragment's videos before the dialog is dismissed; with
                    // no listener, the click only dismisses.
                    listener.onConfirm(fragment.getVideos());
                }
                fragment.dismiss();
                break;
            }
            default: {
                PermissionDialogFragment fragment = (PermissionDialogFragment) owner;
                int defaultFlag = PermissionDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
        }
    }
}
