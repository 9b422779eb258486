/*
 * Base service that asks a lazily built Hilt service component to inject it once, in onCreate,
 * before the platform's own onCreate runs.
 */
package export;

import android.app.Service;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltBaseService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Because of the cast, only an ExportVideoService2 can be injected; any other subclass
        // throws ClassCastException.
        if(!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).injectService((ExportVideoService2) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked, volatile lazy creation as HiltBaseActivity.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager =
                         new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
