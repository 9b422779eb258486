/*
 * Callback for alpha, rotation and scale changes, each passed as a float.
 */
package app.overlay;

public interface ValueListener {
    void setAlpha(float value);

    void setRotation(float value);

    void setScale(float value);
}
