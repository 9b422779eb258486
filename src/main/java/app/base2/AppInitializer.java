/*
 * Hook that receives the App object so it can be set up at startup.
 */
package app.base2;

import com.torvozo.studio.p30_time_warp.app.App;

public interface AppInitializer {
    void initialize(App app);
}
