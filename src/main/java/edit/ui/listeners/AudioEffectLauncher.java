/*
 * Starts the audio effect screen for a selected mixer item once an ad callback reports dismissal.
 * The PlayerHost given at construction is cast to AudioMixerItem only inside onDismiss, so a
 * different type fails there and not when the callback is built.
 */
package edit.ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import ads2.AdCompletionCallback;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerHost;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioEffectLauncher implements AdCompletionCallback {
  public final EditVideoActivity activity;
  
  public final PlayerHost mixerItem;
  
  public AudioEffectLauncher(EditVideoActivity paramEditVideoActivity, PlayerHost paramPlayerHost) {
    this.activity = paramEditVideoActivity;
    this.mixerItem = paramPlayerHost;
  }
  
  @Override
  public void onDismiss() {
    EditVideoActivity editVideoActivity = this.activity;
    AudioMixerItem audioMixerItem = (AudioMixerItem)this.mixerItem;
    ActivityResultLauncher<Intent> launcher = editVideoActivity.audioEffectLauncher;
    Intrinsics.checkNotNullParameter(editVideoActivity, "context");
    Intrinsics.checkNotNullParameter(audioMixerItem, "audioMixerItem");
    Intrinsics.checkNotNullParameter(launcher, "activityResultLauncher");
    Intent intent = new Intent(editVideoActivity, AudioEffectActivity.class);
    // The item is attached under the extra key audioMixerItem, and the intent goes out through
    // audioEffectLauncher, so its result reaches that launcher's registered callback.
    intent.putExtra("audioMixerItem", audioMixerItem);
    launcher.launch(intent, null);
  }
}
