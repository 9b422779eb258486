/*
 * Forwards each animator frame to the given SwitchButton as a float; the animator must produce
 * float values, or the cast from getAnimatedValue throws ClassCastException.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

public class SwitchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton switchButton;

    public SwitchAnimationListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        SwitchButton.a(switchButton, progress);
    }
}
