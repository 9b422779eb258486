package home;

import com.torvozo.studio.p30_time_warp.feature.launch.LaunchActivity;

/**
 * The component returned by generatedComponent() is cast to this interface to inject a
 * LaunchActivity.
 */
public interface LauncherActivityInjector {
    /**
     * Called with the LaunchActivity whose injected members are to be filled.
     */
    void injectLaunchActivity(LaunchActivity activity);
}
