/*
 * Triggers dependency injection into the camera activity once its context becomes available. The
 * activity's injected flag is set first, so later callbacks skip the injection.
 */
package app.camera.handlers;

import android.content.Context;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class InjectContextListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public InjectContextListener(InjectableActivity activity) {
        owner = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!owner.injected) {
            owner.injected = true;
            ((CameraInjector) owner.generatedComponent()).inject((CameraActivity) owner);
        }
    }
    
}
