/*
 * captureStartValues stores the view's transition alpha under a fixed key, and onDisappear later
 * reads it, defaulting to 1, to build an animator down to 0. createFadeAnimator sets the start
 * alpha and animates the TRANSITION_ALPHA property. A FadeAnimatorListener moves the view to a
 * hardware layer while it runs and resets alpha to 1 at its end. A transition listener restores
 * alpha 1 and clears the saved non-transition alpha once the whole transition ends.
 * FadeTransitionSet combines two of these around a TransitionBetween.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import viewsupport.PropertyAnimatorHandle;
import viewsupport.ViewSupport;

/**
 * Fades a disappearing view out from its captured alpha.
 */

public class FadeTransition extends Visibility {

    public FadeTransition(int mode) {
        // Only the two low bits may be set, so 1, 2 and 3 are accepted and 4 throws.
        if ((mode & ~3) != 0) {
            throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
        }

        this.mode = mode;
    }

    public FadeTransition() {

    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view,
                      TransitionValues startValues, TransitionValues endValues) {
        ViewUtils.impl.saveNonTransitionAlpha(view);

        Float startAlpha = (Float) startValues.values.get("android:fade:transitionAlpha");
        // No captured value means the fade starts from fully opaque.
        float startAlphaFloat = startAlpha != null ? startAlpha : 1;

        return createFadeAnimator(view, startAlphaFloat, 0f);
    }

    public final Animator createFadeAnimator(
            final View view,
            float startAlpha,
            float endAlpha
    ) {
        // Equal alphas need no animation, so null is returned and no listeners are attached.
        if (startAlpha == endAlpha) {
            return null;
        }
        ViewUtils.impl.setTransitionAlpha(view, startAlpha);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ViewUtils.TRANSITION_ALPHA, endAlpha);

        FadeAnimatorListener listener = new FadeAnimatorListener(view);
        anim.addListener(listener);

        // Resets alpha to 1 after the whole transition, not just this animator, so a cancelled
        // animation still leaves the view opaque.
        addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                ViewUtils.impl.setTransitionAlpha(view, 1);
                ViewUtils.impl.clearNonTransitionAlpha(view);
                // Removes itself so it runs once per animator created here.
                transition.removeListener(this);
            }
        });

        return anim;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);

        float finalAlpha = ViewUtils.getTransitionAlpha(transitionValues.view);
        transitionValues.values.put("android:fade:transitionAlpha", finalAlpha);
    }

    public static class FadeAnimatorListener extends AnimatorListenerAdapter {

        public final View view;
        /**
         * Set only when this listener added the hardware layer, so the end callback never removes
         * a layer the view already had.
         */
        public boolean layerChanged = false;

        public FadeAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Loads ViewSupport before its rendering check.
            WeakHashMap<View, PropertyAnimatorHandle> animators = ViewSupport.animators;
            // A hardware layer is added only for views with overlapping content that have no layer
            // yet, so they fade as one image.
            if (ViewSupport.Rendering.hasOverlappingRendering(view) &&
                    view.getLayerType() == View.LAYER_TYPE_NONE) {
                layerChanged = true;
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewUtils.impl.setTransitionAlpha(view, 1f);
            if (layerChanged) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }
}
