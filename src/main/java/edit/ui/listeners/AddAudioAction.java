/*
 * Opens the audio picker screen when an ad callback reports dismissal. onDismiss launches
 * AudioActivity through the edit screen's addAudioLauncher, so any result reaches the callback
 * that launcher was registered with. Both the activity and the launcher are null-checked first.
 */
package edit.ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import ads2.AdCompletionCallback;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddAudioAction implements AdCompletionCallback {
  public final EditVideoActivity activity;
  
  public AddAudioAction(EditVideoActivity paramEditVideoActivity) {
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public void onDismiss() {
    EditVideoActivity editVideoActivity = this.activity;
    ActivityResultLauncher<Intent> launcher = editVideoActivity.addAudioLauncher;
    Intrinsics.checkNotNullParameter(editVideoActivity, "context");
    Intrinsics.checkNotNullParameter(launcher, "addAudioLauncher");
    // No launch options are passed.
    launcher.launch(new Intent(editVideoActivity, AudioActivity.class), null);
  }
}
