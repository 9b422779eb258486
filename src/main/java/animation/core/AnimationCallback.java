/*
 * Receives the start, per-frame progress and end of an animation, with progress given as a float.
 */
package animation.core;

public interface AnimationCallback {
    void onAnimationStart();
    void onAnimationUpdate(float f);
    void onAnimationEnd();
}
