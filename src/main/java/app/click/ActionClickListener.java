/*
 * Turns a View click into one of several screen actions, picked by the integer id given at
 * construction and applied to the object stored with it. The id decides what type the stored
 * object is cast to, so each id must be paired with an object of that type or the cast throws
 * ClassCastException at click time. Ids 0 to 10 each have their own case. Any other id falls
 * through to the code after the switch, which treats the object as the subscription screen and
 * opens the privileges dialog.
 */
package app.click;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ads2.AdManager;
import app.audiosearch.tasks.SearchAudioFragment;
import app.binding.ChangeStickerTimeBinding;
import app.dialog2.UnlockFeatureDialog;
import app.hilt.DetailVideoNavigator;
import app.sticker.VideoEditFragment;
import app.ui.controls.BottomFragment;
import app.ui.controls.TimerFragment;
import app.vip.PrivilegesDialog;
import app.volume.VideoVolumeDialog;
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import feature.text.TextEditFragment;

import kotlin.jvm.internal.Intrinsics;

import share.CameraNotFoundDialog;

import video.model.CountdownTimer;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; values outside 0 to 10 reach the trailing privileges-dialog
   * code.
   */
  public final int actionId;

  /**
   * Receiver of the action; its runtime type must be the one the chosen id casts to.
   */
  public final Object target;

  public ActionClickListener(Object paramObject, int paramInt) {
    this.actionId = paramInt;
    this.target = paramObject;
  }

  @Override
  public final void onClick(View paramView) {
    EditVideoActivity editVideoActivity;
    AudioActivity audioActivity;
    DetailVideoNavigator detailVideoNavigator;
    TextEditFragment textEditFragment;
    VideoVolumeDialog videoVolumeDialog;
    ActivityVip activityVip;
    SearchAudioFragment searchAudioFragment;
    BottomFragment bottomFragment;
    FragmentActivity fragmentActivity;
    TimerFragment timerFragment;
    CameraNotFoundDialog cameraNotFoundDialog;
    VideoActivity videoActivity;
    UnlockFeatureDialog unlockFeatureDialog;
    VideoEditFragment videoEditFragment;
    // Each numbered case casts and null-checks the target, acts, and returns; only the default
    // branch breaks out to the code below the switch.
    switch (this.actionId) {
      default:
        break;
      case 10:
        videoVolumeDialog = (VideoVolumeDialog)this.target;
        Intrinsics.checkNotNullParameter(videoVolumeDialog, "this$0");
        ((DialogFragment)videoVolumeDialog).dismiss();
        return;
      case 9:
        textEditFragment = (TextEditFragment)this.target;
        Intrinsics.checkNotNullParameter(textEditFragment, "this$0");
        textEditFragment.getEditActivity().onBackPressed();
        return;
      case 8:
        // Nudges the sticker start time forward through the sbCustomTime control in the fragment's
        // binding; case 7 of SecondaryClickListener calls decreaseStartTime instead.
        videoEditFragment = (VideoEditFragment)this.target;
        Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
        ((ChangeStickerTimeBinding)videoEditFragment.getBinding()).sbCustomTime.increaseStartTime();
        return;
      case 7:
        unlockFeatureDialog = (UnlockFeatureDialog)this.target;
        Intrinsics.checkNotNullParameter(unlockFeatureDialog, "this$0");
        UnlockFeatureDialog.Listener listener = unlockFeatureDialog.listener;
        // The listener may be unset, in which case the click does nothing.
        if (listener != null)
          listener.onUnlockClicked(); 
        return;
      case 6:
        editVideoActivity = (EditVideoActivity)this.target;
        Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
        editVideoActivity.resetAudioSelection();
        return;
      case 5:
        videoActivity = (VideoActivity)this.target;
        Intrinsics.checkNotNullParameter(videoActivity, "this$0");
        // Navigation is not done here directly; a DetailVideoNavigator for this screen is passed
        // to AdManager.showAd together with the activity.
        detailVideoNavigator = new DetailVideoNavigator(videoActivity);
        AdManager.showAd(videoActivity, detailVideoNavigator);
        return;
      case 4:
        cameraNotFoundDialog = (CameraNotFoundDialog)this.target;
        Intrinsics.checkNotNullParameter(cameraNotFoundDialog, "this$0");
        // Closes the whole host activity, not just the dialog.
        cameraNotFoundDialog.requireActivity().finish();
        return;
      case 3:
        timerFragment = (TimerFragment)this.target;
        Intrinsics.checkNotNullParameter(timerFragment, "this$0");
        // Stores TIMER_3 on the fragment before calling applyDelay; case 2 of
        // SecondaryClickListener does the same with TIMER_5.
        timerFragment.delay = CountdownTimer.TIMER_3;
        timerFragment.applyDelay();
        return;
      case 2:
        bottomFragment = (BottomFragment)this.target;
        Intrinsics.checkNotNullParameter(bottomFragment, "this$0");
        fragmentActivity = bottomFragment.requireActivity();
        // Photo picking is reachable only when the fragment sits inside CameraActivity; in any
        // other host the click is ignored.
        if (fragmentActivity instanceof CameraActivity)
          ((CameraActivity)fragmentActivity).pickPhoto(); 
        return;
      case 1:
        searchAudioFragment = (SearchAudioFragment)this.target;
        Intrinsics.checkNotNullParameter(searchAudioFragment, "this$0");
        searchAudioFragment.getPlayer().togglePlayback();
        return;
      case 0:
        audioActivity = (AudioActivity)this.target;
        Intrinsics.checkNotNullParameter(audioActivity, "this$0");
        audioActivity.onBackPressed();
        return;
    } 
    // Reached only from the default branch, that is for any id other than 0 to 10.
    activityVip = (ActivityVip)this.target;
    Intrinsics.checkNotNullParameter(activityVip, "this$0");
    (new PrivilegesDialog()).show(activityVip.getSupportFragmentManager(), PrivilegesDialog.class.getSimpleName());
  }
}
