/*
 * Application base that owns the Hilt component and runs its initializer at startup. The manager
 * builds the component through the supplier from an AppModule, an ApplicationContextModule
 * wrapping this application and a UtilityModule, and onCreate then passes this object to the
 * component's initialize method.
 */
package app.base2;

import android.app.Application;

import com.torvozo.studio.p30_time_warp.app.App;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Holds the Hilt component; generatedComponent() returns the component built by this manager.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponentImpl(new v2.AppModule(),
                            new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this),
                            new app.eventloop.UtilityModule());
                }
            });

    @Override
    public void onCreate() {
        ((AppInitializer) generatedComponent()).initialize((App) this);
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
