/*
 * Worker component bound to a service worker whose isActive always returns false.
 */
package app.util2;

public final class DisabledServiceFlag extends WorkerComponent {
    @Override // app.util2.WorkerComponent
    public final boolean isActive() {
        return false;
    }

    public DisabledServiceFlag(ServiceWorker worker) {
        super(worker);
    }
}
