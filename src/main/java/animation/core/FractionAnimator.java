/*
 * Runs a ValueAnimator from 0 to 1 with the given interpolator and relays its start, each frame's
 * fraction, and its end or cancel to a replaceable AnimationCallback. The animator is created once
 * in the constructor, with this object as both its lifecycle listener and its update listener.
 */
package animation.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(14)
public class FractionAnimator  implements Fractional, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener{
    public ValueAnimator animator;
    /**
     * Starts as a do-nothing callback, so events that arrive before a real callback is assigned
     * are dropped rather than failing.
     */
    public AnimationCallback callback;
    public FractionAnimator(Interpolator interpolator) {
        this.callback = new AnimationCallback() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationUpdate(float fraction) {

            }

            @Override
            public void onAnimationEnd() {

            }
        };
        // Duration stays at ValueAnimator's default unless it is set on the public animator.
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.addListener(this);
        this.animator.addUpdateListener(this);
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled ValueAnimator also reports an end, so after cancel() the callback's
        // onAnimationEnd runs twice.
        this.callback.onAnimationEnd();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.callback.onAnimationStart();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated fraction is already interpolated, and with a 0 to 1 value range it equals
        // the animated value.
        this.callback.onAnimationUpdate(valueAnimator.getAnimatedFraction());
    }

}
