package home;

import com.torvozo.studio.p30_time_warp.feature.launch.TermActivity;

/**
 * The component returned by generatedComponent() is cast to this interface to inject the
 * TermActivity shown before the home screen on a first run.
 */
public interface HomeActivityInjector {
    /**
     * Called with the TermActivity whose injected members are to be filled.
     */
    void injectTermActivity(TermActivity activity);
}
