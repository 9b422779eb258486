/*
 * Declares the member-injection entry point that fills in a camera activity's dependencies.
 */
package app.camera.handlers;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

public interface CameraInjector {
    void inject(CameraActivity cameraActivity);
}
