/*
 * Declares a single reset hook for objects whose state can be cleared.
 */
package app.camera.handlers;

public interface Refreshable {
    void reset();
}
