/*
 * Toggles looping for the selected audio item on the edit screen. Each click writes the opposite
 * of the item's current loop flag to both the view model's loopAudio value and the music view. For
 * example, loop true sets both to false.
 */
package edit.ui.listeners;

import android.view.View;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerHost;
import app.binding.EditorScreenBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoopAudioClickListener implements View.OnClickListener {
  public final EditVideoActivity activity;
  
  public final PlayerHost audioItem;
  
  public LoopAudioClickListener(EditVideoActivity paramEditVideoActivity, PlayerHost paramPlayerHost) {
    this.activity = paramEditVideoActivity;
    this.audioItem = paramPlayerHost;
  }
  
  @Override
  public final void onClick(View paramView) {
    EditVideoActivity editVideoActivity = this.activity;
    PlayerHost playerHost = this.audioItem;
    Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
    EditVideoViewModel editVideoViewModel = editVideoActivity.getViewModel();
    // The stored PlayerHost must be an AudioMixerItem or the cast throws on click.
    AudioMixerItem audioMixerItem = (AudioMixerItem)playerHost;
    Objects.requireNonNull(editVideoViewModel);
    Intrinsics.checkNotNullParameter(audioMixerItem, "audioSelect");
    // The item's own loop field is read, not written, so two clicks in a row write the same value
    // unless something else updates it.
    editVideoViewModel.loopAudio.setValue(!audioMixerItem.loop);
    ((EditorScreenBinding)editVideoActivity.getBinding()).addMusicView.setLoopAudio(!audioMixerItem.loop);
  }
}
