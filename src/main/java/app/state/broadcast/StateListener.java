/*
 * Generic callback that is handed the new state value each time it changes.
 */
package app.state.broadcast;

public interface StateListener<StateT> {
    void onStateChanged(final StateT state);
}
