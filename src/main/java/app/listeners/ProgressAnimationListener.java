/*
 * Forwards every update's animated value to AnimationHost.updateAnimation as a Float, so it suits
 * animators built over float values.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;

    public ProgressAnimationListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        host.updateAnimation((Float) animation.getAnimatedValue());
    }
}
