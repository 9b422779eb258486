/*
 * Re-enables the seek bar once the fade-in started by the text tool finishes. It acts on the same
 * sbMusic bar as MusicSeekBarFadeInListener.
 */
package edit.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.binding.EditorScreenBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import kotlin.jvm.internal.Intrinsics;

import util.ViewExtensions;

public final class TextSeekBarFadeInListener extends AnimatorListenerAdapter {
  public final EditVideoActivity activity;
  
  public TextSeekBarFadeInListener(EditVideoActivity paramEditVideoActivity) {
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public void onAnimationEnd(Animator paramAnimator) {
    Intrinsics.checkNotNullParameter(paramAnimator, "animation");
    AppCompatSeekBar appCompatSeekBar = ((EditorScreenBinding)this.activity.getBinding()).sbMusic;
    Intrinsics.checkNotNullExpressionValue(appCompatSeekBar, "binding.sbMusic");
    // The bar is enabled only from the animation's end callback, not when the fade starts.
    ViewExtensions.enableSeekBar(appCompatSeekBar);
  }
}
