package app.base2;

import android.app.Application;

import com.torvozo.studio.p30_time_warp.app.App;

public abstract class BaseApplication extends Application implements xe.b_2 {
    /**
     * Holds the Hilt component; t() returns the component built by this manager.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
            });

    @Override
    public void onCreate() {
        ((AppInitializer) t()).initialize((App) this);
        super.onCreate();
    }

    @Override
    public final Object t() {
        return componentManager.t();
    }
}
