/*
 * Passes each frame's animated value, cast to Float, to AnimationHost.updateAnimation; a non-Float
 * animator value fails the cast.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class FloatAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;

    public FloatAnimationListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        host.updateAnimation((Float) animation.getAnimatedValue());
    }
}
