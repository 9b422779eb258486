/*
 * Dispatches a View click to one of twelve behaviours chosen by the integer id and applied to the
 * stored target object, in the same scheme as ActionClickListener. The target is cast to the type
 * the chosen id expects, so a mismatched pairing fails with ClassCastException on click. The
 * default branch handles unlisted ids by starting the yearly purchase on the subscription screen.
 * Id 0 breaks out of the switch to the code below it, which opens audio search from the audio
 * screen.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerHost;
import app.binding.EditorScreenBinding;
import app.binding.ChangeStickerTimeBinding;
import app.dialog.RateDialog;
import app.dialog.ThanksDialog;
import app.dialog2.UnlockFeatureDialog;
import app.ui.controls.BottomFragment;
import app.ui.controls.TimerFragment;
import app.volume.AudioVolumeFragment;
import app.volume.VideoVolumeDialog;
import app.sticker.VideoEditFragment;
import androidx.core.os.BundleKt;
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import feature.text.TextEditFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.trend.state.BottomState;
import app.trend.state.OutfitState;

import share.ShareDialog;

import video.model.CountdownTimer;

public final class SecondaryClickListener implements View.OnClickListener {
  /**
   * Ids 1 to 10 return inside their case, 0 reaches the trailing search launch, and anything else
   * is a purchase.
   */
  public final int actionId;
  
  public final Object target;
  
  public SecondaryClickListener(Object paramObject, int paramInt) {
    this.actionId = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView) {
    EditVideoActivity editVideoActivity;
    AudioActivity audioActivity;
    AudioMixerItem audioMixerItem;
    AudioVolumeFragment audioVolumeFragment;
    PlayerHost playerHost;
    TextEditFragment textEditFragment;
    VideoEditFragment videoEditFragment;
    VideoVolumeDialog videoVolumeDialog;
    ThanksDialog thanksDialog;
    BottomState outfitItem;
    TimerFragment timerFragment;
    ShareDialog shareDialog;
    VideoActivity videoActivity;
    UnlockFeatureDialog unlockFeatureDialog;
    ActivityVip activityVip;
    BottomFragment bottomFragment;
    Activity activity;
    Intent intent;
    ShareDialog.Listener listener;
    RateDialog rateDialog;
    switch (this.actionId) {
      default:
        // Any id not listed, including negatives, lands here and starts a purchase of the
        // yearly_app_features product.
        activityVip = (ActivityVip)this.target;
        Intrinsics.checkNotNullParameter(activityVip, "this$0");
        activityVip.getBillingManager().purchase(activityVip, "yearly_app_features");
        return;
      case 10:
        thanksDialog = (ThanksDialog)this.target;
        Intrinsics.checkNotNullParameter(thanksDialog, "this$0");
        ((DialogFragment)thanksDialog).dismiss();
        // The activity is read after dismissing; if the dialog is no longer attached it is null
        // and nothing is finished.
        activity = thanksDialog.getActivity();
        if (activity != null)
          activity.finish(); 
        return;
      case 9:
        videoVolumeDialog = (VideoVolumeDialog)this.target;
        Intrinsics.checkNotNullParameter(videoVolumeDialog, "this$0");
        // The host must be EditVideoActivity, because requireActivity is cast directly.
        EditVideoActivity editVideoActivity1 = (EditVideoActivity)videoVolumeDialog.requireActivity();
        Object volume = videoVolumeDialog.getViewModel().volume.getValue();
        // The view model's volume must already hold a value; if it is null the check throws and no
        // volume is applied.
        Intrinsics.checkNotNull(volume);
        int i = ((Number)volume).intValue();
        ((EditorScreenBinding)editVideoActivity1.getBinding()).addMusicView.setVideoVolume(i);
        // Playback is stopped after the video volume is pushed to the music view and before the
        // dialog closes.
        editVideoActivity1.setPlayingState(false);
        ((DialogFragment)videoVolumeDialog).dismiss();
        return;
      case 8:
        textEditFragment = (TextEditFragment)this.target;
        Intrinsics.checkNotNullParameter(textEditFragment, "this$0");
        // Marks the view model dirty first, unlike case 9 of ActionClickListener, which goes back
        // without setting it.
        textEditFragment.getViewModel().dirty = true;
        textEditFragment.getEditActivity().onBackPressed();
        return;
      case 7:
        videoEditFragment = (VideoEditFragment)this.target;
        Intrinsics.checkNotNullParameter(videoEditFragment, "this$0");
        ((ChangeStickerTimeBinding)videoEditFragment.getBinding()).sbCustomTime.decreaseStartTime();
        return;
      case 6:
        unlockFeatureDialog = (UnlockFeatureDialog)this.target;
        Intrinsics.checkNotNullParameter(unlockFeatureDialog, "this$0");
        ((DialogFragment)unlockFeatureDialog).dismiss();
        return;
      case 5:
        editVideoActivity = (EditVideoActivity)this.target;
        Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
        // Playback is paused even when the selected item is not an audio item and nothing else
        // happens.
        editVideoActivity.pausePlayback();
        playerHost = editVideoActivity.getViewModel().uiState.getValue();
        // Only an AudioMixerItem opens the volume sheet; the item is passed as a bundle argument
        // under arg_audio_mixer_item.
        if (playerHost instanceof AudioMixerItem) {
          audioMixerItem = (AudioMixerItem)playerHost;
          Intrinsics.checkNotNullParameter(audioMixerItem, "mixerItem");
          audioVolumeFragment = new AudioVolumeFragment();
          audioVolumeFragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio_mixer_item", audioMixerItem)));
          audioVolumeFragment.show(editVideoActivity.getSupportFragmentManager(), "AudioVolumeFragment");
        } 
        return;
      case 4:
        videoActivity = (VideoActivity)this.target;
        Intrinsics.checkNotNullParameter(videoActivity, "this$0");
        rateDialog = new RateDialog();
        rateDialog.show(videoActivity.getSupportFragmentManager(), RateDialog.class.getSimpleName());
        return;
      case 3:
        shareDialog = (ShareDialog)this.target;
        Intrinsics.checkNotNullParameter(shareDialog, "this$0");
        listener = shareDialog.listener;
        // The listener is notified before the dialog is dismissed; with no listener the dialog
        // just closes.
        if (listener != null)
          listener.onShareClicked(); 
        ((DialogFragment)shareDialog).dismiss();
        return;
      case 2:
        timerFragment = (TimerFragment)this.target;
        Intrinsics.checkNotNullParameter(timerFragment, "this$0");
        timerFragment.delay = CountdownTimer.TIMER_5;
        timerFragment.applyDelay();
        return;
      case 1:
        bottomFragment = (BottomFragment)this.target;
        Intrinsics.checkNotNullParameter(bottomFragment, "this$0");
        // Only an OutfitState has its highlight cleared, but the switches are resynced in every
        // case.
        outfitItem = bottomFragment.trend.state;
        if (outfitItem instanceof OutfitState)
          ((OutfitState)outfitItem).highlight = false; 
        bottomFragment.syncHighlightSwitches();
        return;
      case 0:
        break;
    } 
    // Reached only for id 0.
    audioActivity = (AudioActivity)this.target;
    Intrinsics.checkNotNullParameter(audioActivity, "this$0");
    intent = new Intent(audioActivity, SearchAudioActivity.class);
    // Launched through the activity's result launcher, so any result goes to the callback that
    // launcher was registered with.
    audioActivity.searchLauncher.launch(intent);
  }
}
