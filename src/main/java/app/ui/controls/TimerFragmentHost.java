/*
 * Callback contract for a host that is told when a TimerFragment attaches.
 */
package app.ui.controls;

public interface TimerFragmentHost {
    void onFragmentAttached(TimerFragment fragment);
}
