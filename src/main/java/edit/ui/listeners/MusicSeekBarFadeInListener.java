/*
 * Re-enables the music seek bar once the fade-in animation started by the sticker tool finishes.
 */
package edit.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.binding.EditorScreenBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import kotlin.jvm.internal.Intrinsics;

import util.ViewExtensions;

public final class MusicSeekBarFadeInListener extends AnimatorListenerAdapter {
  public final EditVideoActivity activity;
  
  public MusicSeekBarFadeInListener(EditVideoActivity paramEditVideoActivity) {
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public void onAnimationEnd(Animator paramAnimator) {
    Intrinsics.checkNotNullParameter(paramAnimator, "animation");
    AppCompatSeekBar appCompatSeekBar = ((EditorScreenBinding)this.activity.getBinding()).sbMusic;
    Intrinsics.checkNotNullExpressionValue(appCompatSeekBar, "binding.sbMusic");
    // Enabling is deferred to the end of the animation, so the bar is not enabled here while it is
    // still fading in.
    ViewExtensions.enableSeekBar(appCompatSeekBar);
  }
}
