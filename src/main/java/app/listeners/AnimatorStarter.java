/*
 * Runnable that starts the animator held by the given AnimationHost.
 */
package app.listeners;

public final class AnimatorStarter implements Runnable {
    public final AnimationHost host;

    public AnimatorStarter(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.animator.start();
    }
}
