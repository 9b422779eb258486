/*
 * Contract through which the activity's component injects dependencies into MainActivity.
 */
package app.base;

import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

public interface ActivityInjector {
    void inject(MainActivity activity);
}
