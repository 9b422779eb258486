/*
 * Callback interface that receives one float value per change.
 */
package app.volume;

public interface FloatListener {
    void onValueChanged(float value);
}
