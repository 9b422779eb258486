/*
 * Callable that prepares the endpoint's worker and checks that its disabled-service flag is
 * initialized and that the call runs on the worker. It then checks that the hub is available and
 * throws instead of returning a result.
 */
package app.util2;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable {
    public final ServiceEndpoint owner;

    public ConfigFetchTask(ServiceEndpoint owner, ServiceRequest request, String name) {
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ServiceEndpoint endpoint = this.owner;
        endpoint.worker.prepare();
        DisabledServiceFlag serviceFlag = endpoint.worker.serviceFlag;
        ServiceWorker.requireInitialized(serviceFlag);
        serviceFlag.checkOnWorker();
        ServiceHub.checkAvailable();
        // Never completes normally.
        throw null;
    }
}
