/*
 * Performs the one-time member injection of a BaseActivity when its context becomes available,
 * through the ActivityInjector view of its Hilt component.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

public class MainActivityInjector implements OnContextAvailableListener {
    public final BaseActivity activity;


    public MainActivityInjector(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        BaseActivity target = activity;
        // The target must be a MainActivity, or the cast throws ClassCastException.
        if (!target.injected) {
            target.injected = true;
            ((ActivityInjector) target.generatedComponent()).inject((MainActivity) target);
        }
    }
}
