/*
 * Lists the camera control choices, one of which means that no action is active.
 */
package app.camera.handlers;

public enum CameraAction {
    NONE_ACTION,
    TIMER_ACTION,
    BRIGHTNESS_ACTION,
    RESOLUTION_ACTION
}
