/*
 * Runs one of eight click actions across editor, export, playback and trend screens, chosen by the
 * kind code given at construction. The target is cast to the type each case expects, so a wrong
 * pairing throws ClassCastException on click. Kinds 0 through 6 each map to one screen, and any
 * other value runs the trend-detail permission flow.
 */
package app.ui.controls;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.audiosearch.sheet.AddTextDialogFragment;
import app.base.QuitDialogFragment;
import app.binding.EditTextBinding;
import app.dialog2.TutorialDialog;
import app.media.model.VideoEditInfo;
import app.playback.PlayerViewModel;
import app.textedit.EditTimeTextFragment;
import app.trend.PermissionListener;
import com.karumi.dexter.Dexter;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.trend.TrendDetailActivity;
import share.CancelExportDialog;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ResolutionFragment f = (ResolutionFragment) this.target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // Switches the resolution panel to tab 1, then recolors the tabs. The field is set
                // first so that updateTabColors works from the new tab.
                f.currentTab = 1;
                f.updateTabColors();
                break;
            case 1:
                CancelExportDialog dialog = (CancelExportDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            case 2:
                DetailVideoActivity detailActivity = (DetailVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                detailActivity.togglePlayback();
                break;
            case 3:
                EditVideoActivity editActivity = (EditVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                new TutorialDialog().show(editActivity.getSupportFragmentManager(), "TutorialDialog");
                break;
            case 4:
                AddTextDialogFragment addTextFragment = (AddTextDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(addTextFragment, "this$0");
                // The binding is assigned later in the fragment's life. A click before that throws
                // UninitializedPropertyAccessException instead of doing nothing.
                EditTextBinding binding = addTextFragment.binding;
                if (binding != null) {
                    binding.viewPager.setCurrentItem(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                EditTimeTextFragment editTimeTextFragment = (EditTimeTextFragment) this.target;
                Intrinsics.checkNotNullParameter(editTimeTextFragment, "this$0");
                PlayerViewModel warpViewModel = editTimeTextFragment.getWarpViewModel();
                // The source type decides which player's state is checked: a VideoEditInfo source
                // reads exoPlayer, and anything else reads mediaPlayer. In both cases pause and
                // play go through the view model.
                if (warpViewModel.source instanceof VideoEditInfo) {
                    if (warpViewModel.exoPlayer.isPlaying()) {
                        warpViewModel.pause();
                        return;
                    } else {
                        warpViewModel.play();
                        return;
                    }
                } else if (warpViewModel.mediaPlayer.isPlaying()) {
                    warpViewModel.pause();
                    return;
                } else {
                    warpViewModel.play();
                    return;
                }
            case 6:
                QuitDialogFragment quitDialog = (QuitDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(quitDialog, "this$0");
                // Finishes the hosting activity, not just the dialog.
                quitDialog.requireActivity().finish();
                break;
            default:
                TrendDetailActivity trendDetailActivity = (TrendDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(trendDetailActivity, "this$0");
                com.google.android.exoplayer2.ExoPlayer player = trendDetailActivity.player;
                // A null player skips the pause step, but the permissions are still requested.
                if (player != null) {
                    com.google.android.exoplayer2.Player exoPlayer = (com.google.android.exoplayer2.Player) player;
                    if (exoPlayer.isPlaying()) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                }
                // Asks for camera, audio and both storage permissions in one request. The result
                // is delivered to a PermissionListener built on the activity.
                Dexter.withContext(trendDetailActivity)
                        .withPermissions(
                                "android.permission.CAMERA",
                                "android.permission.RECORD_AUDIO",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(new PermissionListener(trendDetailActivity)).check();
                break;
        }
    }
}
