/*
 * Animator listener that stops playback when the fade-out animation ends. Only onAnimationEnd does
 * work. It pauses through the activity, then clears the view model's playing flag and its stored
 * fade-out animator. The other callbacks only check that the animator is not null.
 */
package app.effect.ui;

import android.animation.Animator;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackEndListener implements Animator.AnimatorListener {
    public final AudioEffectActivity activity;

    public PlaybackEndListener(AudioEffectActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Pausing comes before the state reset, so onPlayPause still sees the view model as it was
        // during the fade.
        activity.onPlayPause(false);
        AudioEffectActivity host = activity;

        // Clears both the fading flag and the fade-out animator so the next play starts fresh.
        host.getViewModel().isPlaying = false;
        // Clearing the reference also lets the finished animator be garbage collected.
        this.activity.getViewModel().fadeOutAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
